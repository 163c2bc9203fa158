package com.dravavel.whalelivestream.livestream.vj.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.network.api.GiftApi;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody;

import androidx.recyclerview.widget.RecyclerView;
import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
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

/** The room as its host sees it while live: gifts received, the live summary, a viewer's card, a viewer's link, the lucky draw. */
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
        // A downward swipe on the video shows the live summary.
        View video = live.findViewById(R.id.messageContainer);
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, video.getWidth() / 2f, video.getHeight() * 0.25f, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, video.getWidth() / 2f, video.getHeight() * 0.4f, 0));
        AppStart.settleUntil(() -> "20".equals(shown(live.findViewById(R.id.totalWhalePoint))));
        assertEquals("20", shown(live.findViewById(R.id.totalWhalePoint)));
        AppStart.tap(live.findViewById(R.id.giftReceivedBtn));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment gifts = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("GiftReceivedDialogFragment");
        AppStart.settleUntil(() -> AppStart.findText(gifts.getDialog().getWindow().getDecorView(), "Ice cream") != null);
        assertEquals("20", shown(gifts.getDialog().findViewById(R.id.totalWhalePoint)));
    }

    /** From a viewer's card in the room, the VJ mutes the viewer, and the card then offers to unmute, which undoes it. */
    @Test
    public void theHostMutesAndUnmutesAViewerFromTheirCard() throws Exception {
        UserCover viewer = AppStart.signUp("60125550004");
        AppStart.vjReady("60125550003", "Mute03");
        LiveStreamActivity live = GoLiveTest.goLive();
        ProfileBottomSheet card = viewerCard(live, viewer);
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
        ProfileBottomSheet card = viewerCard(live, viewer);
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
        AppStart.tap(live.findViewById(R.id.toolsBtn));
        shadowOf(Looper.getMainLooper()).idle();
        BeautifyToolsSheet tools = (BeautifyToolsSheet) live.getSupportFragmentManager().findFragmentByTag(BeautifyToolsSheet.class.getSimpleName());
        AppStart.tap(tools.requireView().findViewById(R.id.beautifyBtn));
        shadowOf(Looper.getMainLooper()).idle();
        BeautifyDialogFragment beauty = (BeautifyDialogFragment) live.getSupportFragmentManager().findFragmentByTag("BeautifyBottomFragment");
        assertTrue(beauty.isAdded());
        assertEquals(0, beauty.controlView.getChildCount());
        assertNull(LocalVideoHelper.faceUnityRenderer == null ? null : LocalVideoHelper.faceUnityRenderer.getFaceBeautyModule());
    }

    /**
     * A viewer asks for a video link (their app's notification to the VJ); the VJ accepts it from the
     * room's link requests, and the viewer's video, once their app joins the channel, shows in the link box.
     */
    @Test
    public void theHostAcceptsAViewersVideoLinkAndSeesTheirVideo() throws Exception {
        UserCover viewer = AppStart.signUp("60125550008");
        UserCover vj = AppStart.vjReady("60125550007", "Link07");
        LiveStreamActivity live = GoLiveTest.goLive();
        AppStart.settleUntil(() -> live.getLiveInfo() != null && live.getLiveInfo().getRoomInfo() != null);
        int viewerUid = Integer.parseInt(AppStart.backend().memberId("60125550008"));
        CustomNotificationModel ask = new CustomNotificationModel(NotificationType.PUSH_MIC.getValue(), live.getLiveInfo().getRoomInfo().getRoomId(),
                "Viewer 08", null, LiveConnectMode.MODE_VIDEO.getValue(), (long) viewerUid, AppStart.backend().memberId("60125550008"));
        NIMClient.sendCustomNotification(viewer.getNotifAccId(), vj.getNotifAccId(), new Gson().toJson(ask), null, null);
        AppStart.settleUntil(() -> !live.getLiveLinkRequests().isEmpty());
        AppStart.tap(live.findViewById(R.id.linkRequestBtn));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment requests = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("LiveLinkRequestFragment");
        RecyclerView list = requests.requireView().findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> list.getChildCount() > 0);
        AppStart.tap(list.getChildAt(0).findViewById(R.id.acceptBtn));
        shadowOf(Looper.getMainLooper()).idle();
        CustomNotificationModel agreed = new Gson().fromJson(last(NIMClient.notificationsTo(viewer.getNotifAccId())), CustomNotificationModel.class);
        assertEquals(NotificationType.CONNECT_AGREE.getValue(), agreed.getType());
        // The viewer's app, told, goes on air in the VJ's channel.
        RtcEngine viewerApp = RtcEngine.create(MyApplication.getInstance(), "app", new IRtcEngineEventHandler() {});
        viewerApp.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        viewerApp.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        viewerApp.enableVideo();
        viewerApp.joinChannel(live.channelCover.getLiveStream().getAgoraToken(), live.channelCover.getLiveStream().getChannelName(), "", viewerUid);
        View linkBox = live.findViewById(R.id.videoLinkLayout);
        AppStart.settleUntil(() -> linkBox.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, linkBox.getVisibility());
        assertEquals(View.VISIBLE, linkBox.findViewById(R.id.connectorSurfaceView).getVisibility());
        // The box's video view is bound to the viewer's uid in the engine.
        java.lang.reflect.Field bound = RtcEngine.class.getDeclaredField("remoteCanvases");
        bound.setAccessible(true);
        VideoCanvas canvas = ((java.util.Map<Integer, VideoCanvas>) bound.get(LocalVideoHelper.rtcEngine)).get(viewerUid);
        assertEquals(((android.view.ViewGroup) linkBox.findViewById(R.id.connectorSurfaceView)).getChildAt(0), canvas.view);
    }

    /**
     * With a viewer watching, the VJ draws the live's lucky draw: the viewer wins, which the room's list and a toast
     * tell, and the winner's row slides in over the video and slides away 3 s later.
     */
    @Test
    public void theHostDrawsTheLuckyDrawAmongTheViewers() throws Exception {
        UserCover viewer = AppStart.signUp("60125550010");
        AppStart.vjReady("60125550009", "Luck09");
        LiveStreamActivity live = GoLiveTest.goLive();
        AppStart.settleUntil(() -> live.getLiveInfo() != null && live.getLiveInfo().getRoomInfo() != null);
        watches(live, viewer);
        AppStart.tap(live.findViewById(R.id.luckyDrawBtn));
        AppStart.settleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" won Whale plushie"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" won Whale plushie"));
        MessageFragment messages = ((AgoraLiveStreamViewV2) live.findViewById(R.id.agoraView)).getMessageFragment();
        AppStart.settleUntil(() -> messages.getMessageAdapter().items.stream().anyMatch(m -> "LUCKY_DRAW".equals(m.getType())));
        CustomMessageModel draw = messages.getMessageAdapter().items.stream().filter(m -> "LUCKY_DRAW".equals(m.getType())).findFirst().get();
        assertEquals("Whale plushie", draw.getLuckyDrawModel().getItemName());
        assertEquals(2, messages.luckyDrawMaxQty.intValue());
        android.view.ViewGroup rows = live.findViewById(R.id.giftLayout);
        View row = AppStart.findText(rows, ShadowToast.getTextOfLatestToast().replace(" won Whale plushie", ""));
        assertTrue(row != null && row.isShown() && rows.getChildAt(0).getTranslationX() == 0f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertEquals(0, rows.getChildCount());
    }

    static String last(java.util.List<String> sent) {
        return sent.get(sent.size() - 1);
    }

    /** The viewer's app starts watching the VJ's live; the VJ's session (as the splash refreshed it) is then back. */
    static void watches(LiveStreamActivity live, UserCover viewer) {
        String mySession = AppUtils.getStringPref(live, "KEY_USER_OBJECT");
        AppStart.store(viewer);
        LiveStreamApi.Companion.getInstance().trackWatchingTime(new TrackWatchingTimeBody("START",
                live.channelCover.getLiveStream().getChannelId(), 0L, false, "")).blockingFirst();
        AppStart.store(new Gson().fromJson(mySession, UserCover.class));
    }

    /** In the host's room, the viewer watches, and the VJ taps them in the room's member list: their card opens. */
    static ProfileBottomSheet viewerCard(LiveStreamActivity live, UserCover viewer) throws Exception {
        AppStart.settleUntil(() -> live.getLiveInfo() != null && live.getLiveInfo().getRoomInfo() != null);
        watches(live, viewer);
        RecyclerView members = live.findViewById(R.id.userRecyclerView);
        AppStart.settleUntil(() -> members.getChildCount() > 0);
        AppStart.tap(members.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        MessageFragment messages = ((AgoraLiveStreamViewV2) live.findViewById(R.id.agoraView)).getMessageFragment();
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
