package com.dravavel.whalelivestream.livestream.vj.activity;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.event.EventMessage;
import app.network.api.GiftApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.whalemediamy.whalelive.livestream.R;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.chat.message.MessageFragment;
import app.beauty.agora.LocalVideoHelper;
import app.gift.sheet.ProfileBottomSheet;
import app.livestream.dialog.BeautifyDialogFragment;
import app.livestream.dialog.BeautifyToolsSheet;

import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;

import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.CustomNotificationModel;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The room as its host sees it while live: gifts received, the live summary, a viewer's card. */
@RunWith(RobolectricTestRunner.class)
public class HostRoomTest {

    /** A viewer's gift reaches the live VJ: the live summary and the gifts received popup add it up. */
    @Test
    public void theHostSeesAViewersGift() throws Exception {
        UserCover viewer = AppStart.signUp("60125550002");
        AppStart.backend().creditCoins("60125550002", 1000);
        UserCover vj = AppStart.vjReady("60125550001", "Gift01");
        LiveStreamActivity live = GoLiveTest.goLive();
        AppStart.settleUntil(() -> live.getLiveInfo() != null && live.getLiveInfo().getRoomInfo() != null);
        AppStart.store(viewer);
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60125550001"), 2, "G3")).blockingFirst();
        AppStart.store(vj);
        AppStart.settleUntil(() -> !live.getLiveInfo().getReceivedGift().isEmpty());
        assertEquals("Ice cream", live.getLiveInfo().getReceivedGift().get(0).getName());
        // Tapping the video shows the live summary.
        AppUtils.postEvent(new EventMessage(EventBusAction.VIEW_VJ_INFO));
        AppStart.settleUntil(() -> "20".equals(shown(live.findViewById(R.id.totalWhalePoint))));
        assertEquals("20", shown(live.findViewById(R.id.totalWhalePoint)));
        AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_GIFT_RECEIVED_DIALOG));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment gifts = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("GiftReceivedDialogFragment");
        AppStart.settleUntil(() -> AppStart.findText(gifts.getDialog().getWindow().getDecorView(), "Ice cream") != null);
        assertEquals("20", shown(gifts.getDialog().findViewById(R.id.totalWhalePoint)));
    }

    /** From a viewer's card in the room, the VJ mutes the viewer, and the card then offers to unmute, which undoes it. */
    @Test
    public void theHostMutesAndUnmutesAViewerFromTheirCard() throws Exception {
        AppStart.signUp("60125550004");
        AppStart.vjReady("60125550003", "Mute03");
        LiveStreamActivity live = GoLiveTest.goLive();
        ProfileBottomSheet card = viewerCard(live, "60125550004");
        String mute = live.getString(com.whalemediamy.whalelive.R.string.mute);
        String unmute = live.getString(com.whalemediamy.whalelive.R.string.unmute);
        AppStart.tap(option(card, mute));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(600); // the button takes one tap per 500 ms
        AppStart.tap(option(card, unmute));
        AppStart.settleUntil(() -> card.profileCover.getActionOptions().contains("Mute"));
        Thread.sleep(600);
        assertNotNull(option(card, mute));
    }

    /** Kicking a viewer from their card sends the viewer's NIM account a kick notice for this room. */
    @Test
    public void theHostKicksAViewerFromTheirCard() throws Exception {
        UserCover viewer = AppStart.signUp("60125550006");
        AppStart.vjReady("60125550005", "Kick05");
        LiveStreamActivity live = GoLiveTest.goLive();
        ProfileBottomSheet card = viewerCard(live, "60125550006");
        AppStart.tap(option(card, live.getString(com.whalemediamy.whalelive.R.string.kick)));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        // Live screens of earlier tests in this JVM may also still hear the event; this room's notice is the one to find.
        String room = live.getLiveInfo().getRoomInfo().getRoomId();
        CustomNotificationModel kick = null;
        for (String sent : NIMClient.notificationsTo(viewer.getNotifAccId())) {
            CustomNotificationModel notice = new Gson().fromJson(sent, CustomNotificationModel.class);
            kick = room.equals(notice.getRoomID()) ? notice : kick;
        }
        assertNotNull(kick);
        assertEquals(NotificationType.USER_ACTION_KICK.getValue(), kick.getType());
    }

    /**
     * Live, the VJ opens the tools and their beautify button: the beauty panel opens, with no beauty
     * controls bound, since FaceUnity's set-up refuses without its licence data.
     */
    @Test
    public void theBeautyPanelOpensWhileLiveWithoutFaceUnity() throws Exception {
        AppStart.vjReady("60125550041", "Bty41");
        LiveStreamActivity live = GoLiveTest.goLive();
        // The room's tools button (not in this tree) posts OPEN_TOOLS_DIALOG.
        AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_TOOLS_DIALOG));
        shadowOf(Looper.getMainLooper()).idle();
        BeautifyToolsSheet tools = (BeautifyToolsSheet) live.getSupportFragmentManager().findFragmentByTag(BeautifyToolsSheet.class.getSimpleName());
        AppStart.tap(tools.requireView().findViewById(R.id.beautifyBtn));
        shadowOf(Looper.getMainLooper()).idle();
        BeautifyDialogFragment beauty = (BeautifyDialogFragment) live.getSupportFragmentManager().findFragmentByTag("BeautifyBottomFragment");
        assertTrue(beauty.isAdded());
        assertEquals(0, beauty.controlView.getChildCount());
        assertNull(LocalVideoHelper.faceUnityRenderer == null ? null : LocalVideoHelper.faceUnityRenderer.getFaceBeautyModule());
    }

    /** In the host's room, opens the card of the member with this phone, as a tap on them in the room does. */
    static ProfileBottomSheet viewerCard(LiveStreamActivity live, String phone) throws Exception {
        AppStart.settleUntil(() -> live.getLiveInfo() != null && live.getLiveInfo().getRoomInfo() != null);
        MessageFragment messages = ((AgoraLiveStreamViewV2) live.findViewById(R.id.agoraView)).getMessageFragment();
        messages.showProfileSheet(AppStart.backend().memberId(phone));
        shadowOf(Looper.getMainLooper()).idle();
        ProfileBottomSheet card = (ProfileBottomSheet) messages.getChildFragmentManager().findFragmentByTag("ProfileBottomSheet");
        AppStart.settleUntil(() -> card.profileCover != null);
        return card;
    }

    /** Opens the card's more menu and finds the option with this label. */
    static View option(ProfileBottomSheet card, String label) {
        AppStart.tap(card.requireView().findViewById(com.whalemediamy.whalelive.R.id.moreBtn));
        View found = AppStart.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), label);
        assertNotNull("no option " + label, found);
        return found;
    }

    static String shown(android.view.View text) {
        return ((TextView) text).getText().toString().trim();
    }
}
