package com.dravavel.whalelivestream.livestream.audience.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.body.FansPrivilegesBody;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.livestream.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.chat.message.MessageFragment;
import app.event.EventMessage;
import app.gift.sheet.LegionFanFragment;
import app.gift.sheet.LivePlayerFragment;
import app.gift.sheet.ProfileBottomSheet;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;
import backend.BackendServer;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room as a viewer sees it: entering, gifts, chat, the private code, a member's card, the fans club. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    /** Opens the player on this channel as the home's channel cards do, with the VJ broadcasting in its RTC channel. */
    static LivePlayerViewPagerActivity open(Channel channel) throws Exception {
        ArrayList<Object> list = new ArrayList<>();
        list.add(channel);
        Intent intent = new Intent().setClassName("com.whalemediamy.whalelive", LivePlayerViewPagerActivity.class.getName())
                .putExtra("INTENT_OBJECT_LIST", list).putExtra("INTENT_INDEX", 0);
        LivePlayerViewPagerActivity activity = Robolectric.buildActivity(LivePlayerViewPagerActivity.class, intent).setup().get();
        RtcEngine host = RtcEngine.create(MyApplication.getInstance(), "app", new IRtcEngineEventHandler() {});
        host.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        host.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        host.enableVideo();
        host.joinChannel(channel.getAgoraToken(), channel.getChannelName(), "", channel.getVjAgoraUid());
        return activity;
    }

    /** Waits for the player to connect (it does so 500 ms after its page shows) and to enter the chat room. */
    static LivePlayerViewPagerActivity connected(LivePlayerViewPagerActivity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View connecting = activity.findViewById(R.id.connectingLayout);
        AppStart.settleUntil(() -> connecting.getVisibility() == View.GONE && LivePlayerViewPagerActivity.currentFragment.chatRoomInfo != null);
        return activity;
    }

    static LivePlayerViewPagerActivity watch(Channel channel) throws Exception {
        return connected(open(channel));
    }

    @Test
    public void aViewerEntersALiveChannel() throws Exception {
        Channel channel = AppStart.liveChannel("60122220001", "CHAT", null);
        AppStart.signedIn("60122220002");
        LivePlayerViewPagerActivity activity = watch(channel);
        assertEquals(View.GONE, activity.findViewById(R.id.connectingLayout).getVisibility());
        // Watching starts on the backend, whose room socket then counts this viewer.
        TextView views = activity.findViewById(R.id.totalView);
        AppStart.settleUntil(() -> views.getText().toString().equals("1 views"));
        assertEquals("1 views", views.getText().toString());
        AppStart.tap(activity.findViewById(R.id.endBtn));
        assertTrue(activity.isFinishing());
    }

    /** A channel that ended before the viewer opened it shows that the live is over. */
    @Test
    public void aLiveThatHasEndedShowsAsOver() throws Exception {
        Channel channel = AppStart.liveChannel("60122220013", "CHAT", null);
        LiveStreamApi.Companion.getInstance().deleteChannel(new DeleteChannelBody(channel.getChannelId(), 0, 60L)).blockingFirst();
        AppStart.signedIn("60122220014");
        LivePlayerViewPagerActivity activity = open(channel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TextView title = activity.findViewById(R.id.connectingLayout).findViewById(R.id.title);
        AppStart.settleUntil(() -> title.getText().toString().equals(activity.getString(R.string.the_sessions_live_over)));
        assertEquals(activity.getString(R.string.the_sessions_live_over), title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connectingLayout).getVisibility());
    }

    @Test
    public void aViewerSendsAGiftFromTheGiftSheetAndALargerOneExceedsTheBalance() throws Exception {
        BackendServer server = AppStart.backend();
        Channel channel = AppStart.liveChannel("60122220003", "MUSIC", null);
        AppStart.signedIn("60122220004");
        server.creditCoins("60122220004", 1000);
        watch(channel);
        // The room's gift button (not in this tree) posts SHOW_GIFT, which the player answers with the gift sheet.
        AppUtils.postEvent(new EventMessage(EventBusAction.SHOW_GIFT));
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Crown") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView balance = sheet.findViewById(R.id.whalecoinBalance);
        assertEquals("1,000", balance.getText().toString());
        AppStart.tap(((View) AppStart.findText(sheet, "Crown").getParent()));
        AppStart.tap(sheet.findViewById(R.id.send));
        AppStart.settleUntil(() -> server.coinBalance("60122220004") < 1000);
        assertEquals(900.0, server.coinBalance("60122220004"), 0.001);
        assertEquals("900", balance.getText().toString());

        AppStart.tap(((View) AppStart.findText(sheet, "Whale").getParent()));
        AppStart.tap(sheet.findViewById(R.id.send));
        AppStart.settleUntil(() -> false);
        assertEquals(sheet.getContext().getString(com.whalemediamy.whalelive.R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(900.0, server.coinBalance("60122220004"), 0.001);
    }

    @Test
    public void aViewerChatsInTheRoom() throws Exception {
        Channel channel = AppStart.liveChannel("60122220005", "CHAT", null);
        AppStart.signedIn("60122220006");
        watch(channel);
        LivePlayerFragment player = LivePlayerViewPagerActivity.currentFragment;
        Intent intent = new Intent(player.requireContext(), InputActivity.class)
                .putExtra("INTENT_OBJECT", player.channel).putExtra("INTENT_ID", player.channel.getRoomId());
        InputActivity input = Robolectric.buildActivity(InputActivity.class, intent).setup().get();
        ((EditText) input.findViewById(R.id.inputMessage)).setText("Hello whales");
        AppStart.tap(input.findViewById(R.id.sendBtn));
        List<CustomMessageModel> shown = ((AgoraLiveStreamViewV2) player.findCachedView(R.id.agoraView)).getMessageFragment().getMessageAdapter().items;
        AppStart.settleUntil(() -> shown.stream().anyMatch(m -> "Hello whales".equals(m.getContent())));
        assertTrue(shown.stream().anyMatch(m -> "Hello whales".equals(m.getContent())));
    }

    @Test
    public void aPrivateRoomLetsTheViewerInOnlyWithItsCode() throws Exception {
        Channel channel = AppStart.liveChannel("60122220007", "CHAT", "2468");
        AppStart.signedIn("60122220008");
        LivePlayerViewPagerActivity activity = open(channel);
        View connecting = activity.findViewById(R.id.connectingLayout);
        EditText code = connecting.findViewById(R.id.password);
        assertEquals(View.VISIBLE, code.getVisibility());
        code.setText("1111");
        AppStart.tap(connecting.findViewById(R.id.tryAgainBtn));
        AppStart.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong access code", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, connecting.getVisibility());

        code.setText("2468");
        Thread.sleep(600); // the button takes one tap per 500 ms
        AppStart.tap(connecting.findViewById(R.id.tryAgainBtn));
        connected(activity);
        assertEquals(View.GONE, connecting.getVisibility());
    }

    @Test
    public void theVjsCardInTheRoomFollowsAndBlocks() throws Exception {
        Channel channel = AppStart.liveChannel("60122220009", "CHAT", null);
        AppStart.signedIn("60122220010");
        watch(channel);
        MessageFragment messages = ((AgoraLiveStreamViewV2) LivePlayerViewPagerActivity.currentFragment.findCachedView(R.id.agoraView)).getMessageFragment();
        // A tap on a member in the room's list opens that member's card.
        messages.showProfileSheet(channel.getMemberId());
        shadowOf(Looper.getMainLooper()).idle();
        View card = ((ProfileBottomSheet) messages.getChildFragmentManager().findFragmentByTag("ProfileBottomSheet")).requireView();
        TextView name = card.findViewById(com.whalemediamy.whalelive.R.id.username);
        AppStart.settleUntil(() -> channel.getProfileName().equals(name.getText().toString()));
        assertEquals(channel.getProfileName(), name.getText().toString());

        AppStart.tap(card.findViewById(com.whalemediamy.whalelive.R.id.add));
        TextView follow = card.findViewById(com.whalemediamy.whalelive.R.id.followText);
        String following = card.getContext().getString(com.whalemediamy.whalelive.R.string.following);
        AppStart.settleUntil(() -> following.equals(follow.getText().toString()));
        assertEquals(following, follow.getText().toString());

        AppStart.tap(card.findViewById(com.whalemediamy.whalelive.R.id.moreBtn));
        AppStart.tap(AppStart.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Block"));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(() -> "Blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Blocked", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the button takes one tap per 500 ms
        AppStart.tap(card.findViewById(com.whalemediamy.whalelive.R.id.moreBtn));
        assertNotNull(AppStart.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Unblock"));
    }

    @Test
    public void aViewerJoinsTheVjsFansClubWithItsGift() throws Exception {
        BackendServer server = AppStart.backend();
        Channel channel = AppStart.liveChannel("60122220011", "CHAT", null);
        AppStart.signedIn("60122220012");
        server.creditCoins("60122220012", 100);
        watch(channel);
        LivePlayerFragment player = LivePlayerViewPagerActivity.currentFragment;
        // The room's fans club button (not in this tree) opens the club's privileges for the VJ.
        LegionFanFragment club = new LegionFanFragment();
        Bundle args = new Bundle();
        args.putString("INTENT_ID", channel.getMemberId());
        club.setArguments(args);
        club.show(player.getChildFragmentManager(), "LegionFanFragment");
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.settleUntil(() -> club.getView() != null && club.requireView().findViewById(R.id.joinBtn).getVisibility() == View.VISIBLE
                && AppStart.findText(club.requireView(), "Fans badge") != null);
        AppStart.tap(club.requireView().findViewById(R.id.joinBtn));
        shadowOf(Looper.getMainLooper()).idle();
        View gift = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.tap(gift.findViewById(R.id.sendBtn));
        AppStart.settleUntil(() -> server.coinBalance("60122220012") < 100);
        assertEquals(95.0, server.coinBalance("60122220012"), 0.001);
        assertEquals(Boolean.TRUE, LiveStreamApi.Companion.getInstance().getFanPrivileges(new FansPrivilegesBody(channel.getMemberId()))
                .blockingFirst().getFansPrivileges().getFans());
    }
}
