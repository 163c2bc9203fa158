/*
 * Drives the viewer's live player screen under Robolectric against the BackendServer. open starts
 * LivePlayerViewPagerActivity with a channel list and has a separate RTC engine broadcast as the
 * first channel's VJ. connected waits until the player has joined and entered its chat room, and
 * watch does both. Tests switch the acting member with AppStart.signedIn or AppStart.store because
 * API calls carry the stored user's token, so one test can act as VJ and as viewer in turn.
 * LivePlayerViewPagerActivity.currentFragment is a static pointing at the page on screen, and
 * tests read room state from it.
 */
package com.dravavel.whalelivestream.livestream.audience.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.model.message.CustomNotificationModel;
import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.body.FansPrivilegesBody;
import com.dravavel.whalelivestream.network.body.MuteBody;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.body.StartPkBody;
import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody;
import com.dravavel.whalelivestream.network.body.VJConnectAcceptBody;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.room.AppDatabase;
import com.dravavel.whalelivestream.room.table.PlayerOfflineTable;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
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
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.chat.message.MessageFragment;
import app.gift.sheet.ConnectLinkFragment;
import app.gift.sheet.LegionFanFragment;
import app.gift.sheet.LivePlayerFragment;
import app.gift.sheet.ProfileBottomSheet;
import app.network.api.GiftApi;
import app.network.api.LiveStreamApi;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;
import backend.BackendServer;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room as a viewer sees it: entering, gifts, chat, the private code, a member's card, the fans club, a link request, a PK. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    /** Opens the player on these channels as the home's channel cards do, with the first's VJ broadcasting in its RTC channel. */
    static LivePlayerViewPagerActivity open(Channel... channels) throws Exception {
        // Only the first channel is put on air; any others are just further pages to swipe to.
        Channel channel = channels[0];
        // The channels go in as one list extra, and INTENT_INDEX 0 points at the first channel,
        // the one put on air below.
        ArrayList<Object> list = new ArrayList<>(Arrays.asList(channels));
        Intent intent = new Intent().setClassName("com.whalemediamy.whalelive", LivePlayerViewPagerActivity.class.getName())
                .putExtra("INTENT_OBJECT_LIST", list).putExtra("INTENT_INDEX", 0);
        // setup takes the activity through create, start and resume, so its first page is showing
        // when this returns.
        LivePlayerViewPagerActivity activity = Robolectric.buildActivity(LivePlayerViewPagerActivity.class, intent).setup().get();
        // This engine plays the VJ. It becomes a broadcaster in live-broadcasting mode and joins
        // with the channel's token and name and the VJ's uid, so the player finds that uid
        // broadcasting.
        RtcEngine host = RtcEngine.create(MyApplication.getInstance(), "app", new IRtcEngineEventHandler() {});
        host.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        host.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        host.enableVideo();
        host.joinChannel(channel.getAgoraToken(), channel.getChannelName(), "", channel.getVjAgoraUid());
        return activity;
    }

    /**
     * Waits for the player to connect (it does so 500 ms after its page shows, or after a private room's code is
     * accepted, whenever that answer comes) and to enter the chat room; the looper's clock moves on meanwhile.
     */
    static LivePlayerViewPagerActivity connected(LivePlayerViewPagerActivity activity) throws Exception {
        View connecting = activity.findViewById(R.id.connectingLayout);
        AppStart.settleUntil(() -> {
            // Each check advances the main looper's clock by 50 ms, so the player's delayed
            // connect comes due while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Both must hold: a hidden connecting layout alone does not mean the chat room was
            // entered, and chatRoomInfo on the static currentFragment covers that part.
            return connecting.getVisibility() == View.GONE && LivePlayerViewPagerActivity.currentFragment.chatRoomInfo != null;
        });
        return activity;
    }

    static LivePlayerViewPagerActivity watch(Channel... channels) throws Exception {
        return connected(open(channels));
    }

    /** A viewer enters a live that another viewer watches: the room's viewers row shows both, and opens the other's card. */
    @Test
    public void aViewerEntersALiveChannel() throws Exception {
        Channel channel = AppStart.liveChannel("60122220001", "CHAT", null);
        // A second member starts watching through the API before the test's viewer signs in, so
        // the room already has one viewer.
        AppStart.signedIn("60122220022");
        // This is read while that member is stored, so it is their username that the card must
        // show later.
        String other = UserApi2.Companion.getInstance().getProfile().blockingFirst().getUsername();
        LiveStreamApi.Companion.getInstance().trackWatchingTime(new TrackWatchingTimeBody("START", channel.getChannelId(), 0L, false, "")).blockingFirst();
        // Signing in as the test's viewer switches the stored token the player uses from here on.
        AppStart.signedIn("60122220002");
        LivePlayerViewPagerActivity activity = watch(channel);
        assertEquals(View.GONE, activity.findViewById(R.id.connectingLayout).getVisibility());
        // Watching starts on the backend, whose room socket then counts this viewer.
        TextView views = activity.findViewById(R.id.totalView);
        // The two views are the member who started watching through the API and this viewer.
        AppStart.settleUntil(() -> views.getText().toString().equals("2 views"));
        assertEquals("2 views", views.getText().toString());
        MessageFragment messages = ((AgoraLiveStreamViewV2) activity.findViewById(R.id.agoraView)).getMessageFragment();
        RecyclerView viewers = messages.requireView().findViewById(R.id.userRecyclerView);
        AppStart.settleUntil(() -> viewers.getChildCount() == 2);
        // The first row of the viewers list is the other member, whose card opens from this tap.
        AppStart.tap(viewers.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        View card = ((ProfileBottomSheet) messages.getChildFragmentManager().findFragmentByTag("ProfileBottomSheet")).requireView();
        TextView name = card.findViewById(com.whalemediamy.whalelive.R.id.username);
        AppStart.settleUntil(() -> other.equals(name.getText().toString()));
        assertEquals(other, name.getText().toString());
        // The end button closes the player; isFinishing shows that finish was called.
        AppStart.tap(activity.findViewById(R.id.endBtn));
        assertTrue(activity.isFinishing());
    }

    /** A channel that ended before the viewer opened it shows that the live is over. */
    @Test
    public void aLiveThatHasEndedShowsAsOver() throws Exception {
        Channel channel = AppStart.liveChannel("60122220013", "CHAT", null);
        // liveChannel leaves its VJ as the stored user, so this delete is made as the VJ, and the
        // player then opens a live that has ended.
        LiveStreamApi.Companion.getInstance().deleteChannel(new DeleteChannelBody(channel.getChannelId(), 0, 60L)).blockingFirst();
        AppStart.signedIn("60122220014");
        // This uses open and not watch: the player never connects here, so waiting for the
        // connecting layout to hide would not end.
        LivePlayerViewPagerActivity activity = open(channel);
        // 600 ms of looper time passes the 500 ms after which the player tries to connect.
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
        // The viewer starts with 1000 coins, and the Crown's send brings this to 900, so the Crown
        // costs 100.
        server.creditCoins("60122220004", 1000);
        LivePlayerViewPagerActivity activity = watch(channel);
        AppStart.tap(activity.findViewById(R.id.giftBtn));
        // The sheet is ready once a view with the text Crown is in it, which shows the gift list
        // has loaded.
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Crown") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView balance = sheet.findViewById(R.id.whalecoinBalance);
        // The balance label groups thousands, so 1000 shows as 1,000.
        assertEquals("1,000", balance.getText().toString());
        // The parent of the name's text view is the gift's cell, and tapping it selects the gift.
        AppStart.tap(((View) AppStart.findText(sheet, "Crown").getParent()));
        AppStart.tap(sheet.findViewById(R.id.send));
        // The server's balance is checked first; the label must then follow it to 900.
        AppStart.settleUntil(() -> server.coinBalance("60122220004") < 1000);
        assertEquals(900.0, server.coinBalance("60122220004"), 0.001);
        assertEquals("900", balance.getText().toString());

        AppStart.tap(((View) AppStart.findText(sheet, "Whale").getParent()));
        AppStart.tap(sheet.findViewById(R.id.send));
        // The condition never holds, so settleUntil runs until it stops on its own, giving the
        // refused send time to raise its toast. The balance stays at 900.
        AppStart.settleUntil(() -> false);
        assertEquals(sheet.getContext().getString(com.whalemediamy.whalelive.R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(900.0, server.coinBalance("60122220004"), 0.001);

        // Ice cream is a combo gift, which the app also announces in the room itself.
        AppStart.tap(((View) AppStart.findText(sheet, "Ice cream").getParent()));
        AppStart.tap(sheet.findViewById(R.id.send));
        // The adapter's items list is read by reference, so the wait below sees messages added
        // after this line.
        List<CustomMessageModel> shown = ((AgoraLiveStreamViewV2) activity.findViewById(R.id.agoraView)).getMessageFragment().getMessageAdapter().items;
        AppStart.settleUntil(() -> server.coinBalance("60122220004") < 900
                && shown.stream().anyMatch(m -> m.getGift() != null && "Ice cream".equals(m.getGift().getName())));
        // The room's list shows the gifts as gift lines, and no gift's JSON as chat text.
        assertTrue(shown.stream().anyMatch(m -> "GIFT_MESSAGE".equals(m.getType()) && "Ice cream".equals(m.getGift().getName())));
        // A line whose content starts with a brace and has no gift would be a gift's JSON shown as
        // chat text.
        assertTrue(shown.stream().noneMatch(m -> String.valueOf(m.getContent()).startsWith("{") && m.getGift() == null));
    }

    /** Opens the room's gift sheet, picks the Crown and opens its quantity picker; returns the sheet. */
    static View crownQuantityPicker(LivePlayerViewPagerActivity activity) throws Exception {
        AppStart.tap(activity.findViewById(R.id.giftBtn));
        AppStart.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppStart.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Crown") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.tap(((View) AppStart.findText(sheet, "Crown").getParent()));
        // Tapping the quantity area opens the picker as a popup window, which callers reach
        // through getLatestPopupWindow.
        AppStart.tap(sheet.findViewById(R.id.amountSelectionLayout));
        // Idling lets the popup show before the sheet is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** A viewer picks the gift sheet's "Other" quantity and at once closes the sheet by a tap beside it; the room stays on. */
    @Test
    public void aViewerClosesTheGiftSheetRightAfterPickingAnotherQuantity() throws Exception {
        Channel channel = AppStart.liveChannel("60122220731", "MUSIC", null);
        AppStart.signedIn("60122220732");
        LivePlayerViewPagerActivity activity = watch(channel);
        View sheet = crownQuantityPicker(activity);
        // The test picks Other from the popup and taps touch_outside straight after, with no idle
        // in between; that timing is what it checks.
        AppStart.clickText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(),
                activity.getString(com.whalemediamy.whalelive.R.string.other));
        AppStart.tap(sheet.findViewById(com.google.android.material.R.id.touch_outside));
        // Half a second of looper time lets the dismissal and anything it posts run before
        // checking that the room's fragment is still resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(LivePlayerViewPagerActivity.currentFragment.isResumed());
    }

    /** The viewer picks quantity 1 in the gift sheet's picker; reopened, the picker highlights 1 (not 10, which holds a 1). */
    @Test
    public void theReopenedQuantityPickerHighlightsThePickedQuantity() throws Exception {
        Channel channel = AppStart.liveChannel("60122220733", "MUSIC", null);
        AppStart.signedIn("60122220734");
        LivePlayerViewPagerActivity activity = watch(channel);
        View sheet = crownQuantityPicker(activity);
        AppStart.clickText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "1");
        assertEquals("1", ((TextView) sheet.findViewById(R.id.quantity)).getText().toString());
        Thread.sleep(600); // the picker opens once per 500 ms
        AppStart.tap(sheet.findViewById(R.id.amountSelectionLayout));
        shadowOf(Looper.getMainLooper()).idle();
        View picker = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        int primary = ContextCompat.getColor(activity, com.whalemediamy.whalelive.R.color.colorPrimary);
        // Colors are read from the picker's own views: the picked 1 is in the primary color, and
        // 10, whose text also contains a 1, is not.
        assertEquals(primary, ((TextView) AppStart.findText(picker, "1")).getCurrentTextColor());
        assertNotEquals(primary, ((TextView) AppStart.findText(picker, "10")).getCurrentTextColor());
        // The viewer closes the sheet: this room's player stays on the event bus for the tests after it, and one
        // still showing its sheet would show it again on their gift tap ("Fragment already added").
        AppStart.tap(sheet.findViewById(com.google.android.material.R.id.touch_outside));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aViewerChatsInTheRoom() throws Exception {
        Channel channel = AppStart.liveChannel("60122220005", "CHAT", null);
        AppStart.signedIn("60122220006");
        LivePlayerViewPagerActivity activity = watch(channel);
        // Taken before the input screen opens, so the message list read below belongs to this
        // room's fragment.
        LivePlayerFragment player = LivePlayerViewPagerActivity.currentFragment;
        AppStart.tap(activity.findViewById(R.id.inputBtn));
        // The input button starts InputActivity, and AppStart.next returns that started activity
        // for the test to type in.
        InputActivity input = (InputActivity) AppStart.next(activity);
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
        // This uses open and not watch: a private room waits for its code, so the player would not
        // connect on its own.
        LivePlayerViewPagerActivity activity = open(channel);
        View connecting = activity.findViewById(R.id.connectingLayout);
        EditText code = connecting.findViewById(R.id.password);
        // The code field shows on the connecting layout before any attempt is made.
        assertEquals(View.VISIBLE, code.getVisibility());
        code.setText("1111");
        AppStart.tap(connecting.findViewById(R.id.tryAgainBtn));
        AppStart.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong access code", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the viewer outside, with the connecting layout still covering the
        // room.
        assertEquals(View.VISIBLE, connecting.getVisibility());

        code.setText("2468");
        Thread.sleep(600); // the button takes one tap per 500 ms
        AppStart.tap(connecting.findViewById(R.id.tryAgainBtn));
        // The right code lets the player connect, and connected waits for that while advancing the
        // looper.
        connected(activity);
        assertEquals(View.GONE, connecting.getVisibility());
    }

    @Test
    public void theVjsCardInTheRoomFollowsAndBlocks() throws Exception {
        Channel channel = AppStart.liveChannel("60122220009", "CHAT", null);
        AppStart.signedIn("60122220010");
        LivePlayerViewPagerActivity activity = watch(channel);
        MessageFragment messages = ((AgoraLiveStreamViewV2) activity.findViewById(R.id.agoraView)).getMessageFragment();
        // The VJ says hello in the room (from their app); a tap on the message opens the VJ's card.
        NIMClient.sendChatRoomMessage(channel.getRoomId(), "{\"type\":\"TEXT\",\"senderName\":\"" + channel.getProfileName()
                + "\",\"whaleLiveID\":\"" + channel.getMemberId() + "\",\"content\":\"Hello all\"}");
        RecyclerView list = messages.requireView().findViewById(R.id.recyclerView);
        // A one-element array lets the lambda below hand back the row it finds, since a lambda
        // cannot assign a local variable.
        View[] row = new View[1];
        AppStart.settleUntil(() -> (row[0] = rowShowing(list, "Hello all")) != null);
        AppStart.tap(row[0]);
        shadowOf(Looper.getMainLooper()).idle();
        View card = ((ProfileBottomSheet) messages.getChildFragmentManager().findFragmentByTag("ProfileBottomSheet")).requireView();
        TextView name = card.findViewById(com.whalemediamy.whalelive.R.id.username);
        AppStart.settleUntil(() -> channel.getProfileName().equals(name.getText().toString()));
        assertEquals(channel.getProfileName(), name.getText().toString());

        // The add button follows the VJ, and the follow label changing to the following string
        // confirms it.
        AppStart.tap(card.findViewById(com.whalemediamy.whalelive.R.id.add));
        TextView follow = card.findViewById(com.whalemediamy.whalelive.R.id.followText);
        String following = card.getContext().getString(com.whalemediamy.whalelive.R.string.following);
        AppStart.settleUntil(() -> following.equals(follow.getText().toString()));
        assertEquals(following, follow.getText().toString());

        AppStart.tap(card.findViewById(com.whalemediamy.whalelive.R.id.moreBtn));
        // The more button opens a popup menu. Block asks for confirmation in an AlertDialog, whose
        // positive button is tapped next.
        AppStart.tap(AppStart.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Block"));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(() -> "Blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Blocked", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the button takes one tap per 500 ms
        // Reopened after the block, the menu offers Unblock instead.
        AppStart.tap(card.findViewById(com.whalemediamy.whalelive.R.id.moreBtn));
        assertNotNull(AppStart.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Unblock"));
    }

    /**
     * The viewer watches a VJ who connects with another VJ and starts a PK: the room goes side by side,
     * the PK bars show, the viewer's gift adds to the VJ's side, and the PK's end shows the VJ's win and the
     * punishment time, whose end takes the bars away.
     */
    @Test
    public void aViewerWatchesTheVjsPkFromStartToEnd() throws Exception {
        // Two VJs go live. channel, the second, is the room being watched, and other is the VJ who
        // connects into it.
        Channel other = AppStart.liveChannel("60122220015", "CHAT", null);
        Channel channel = AppStart.liveChannel("60122220016", "CHAT", null);
        // Read right after the second liveChannel, this is that VJ's stored user, kept so the test
        // can act as the VJ later.
        String vj = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        // The viewer's 100 coins pay for the gift sent during the PK.
        UserCover viewer = AppStart.signedIn("60122220017");
        AppStart.backend().creditCoins("60122220017", 100);
        LivePlayerViewPagerActivity activity = watch(channel);
        AgoraLiveStreamViewV2 video = activity.findViewById(R.id.agoraView);
        // The VJ's app accepts the other VJ's connect and relays the other VJ's video into this channel.
        AppStart.store(new Gson().fromJson(vj, UserCover.class));
        // The accept call is made with the VJ stored, so it carries the VJ's token. The viewer is
        // stored again right after, so the player's own calls stay the viewer's.
        LiveStreamApi.Companion.getInstance().acceptVJConnect(new VJConnectAcceptBody(other.getMemberId())).blockingFirst();
        AppStart.store(viewer);
        // The player learns of the connection when its channel gets VJ connect info.
        AppStart.settleUntil(() -> LivePlayerViewPagerActivity.currentFragment.channel.getVjConnectInfo() != null);
        // A second broadcasting engine joins the same RTC channel with the other VJ's uid, so two
        // broadcasters are present and the video can switch to the PK layout.
        RtcEngine relay = RtcEngine.create(MyApplication.getInstance(), "app", new IRtcEngineEventHandler() {});
        relay.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        relay.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        relay.enableVideo();
        relay.joinChannel(channel.getAgoraToken(), channel.getChannelName(), "", other.getVjAgoraUid());
        AppStart.settleUntil(() -> video.getCurrentType() == AgoraViewType.PK);
        assertEquals(AgoraViewType.PK, video.getCurrentType());

        AppStart.store(new Gson().fromJson(vj, UserCover.class));
        // The PK is started as the VJ as well; the bars appear once the player hears of it.
        LiveStreamApi.Companion.getInstance().startPk(new StartPkBody(channel.getMemberId(), "3", "1_ROUND")).blockingFirst();
        AppStart.store(viewer);
        View bars = activity.findViewById(R.id.pkGroup);
        AppStart.settleUntil(() -> bars.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bars.getVisibility());
        // The viewer's gift of G3 to the watched VJ shows as 10 points on the left bar, which is
        // this VJ's side.
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(channel.getMemberId(), 1, "G3")).blockingFirst();
        TextView points = activity.findViewById(R.id.leftVjGiftPoint);
        AppStart.settleUntil(() -> "10".equals(points.getText().toString()));
        assertEquals("10", points.getText().toString());

        AppStart.store(new Gson().fromJson(vj, UserCover.class));
        // Ending the PK as the VJ moves the room into punishment time. The left side, which got
        // the viewer's points, is shown as the winner.
        LiveStreamApi.Companion.getInstance().endPk().blockingFirst();
        AppStart.store(viewer);
        TextView countdown = activity.findViewById(R.id.countdownLabel);
        AppStart.settleUntil(() -> "Punishment time".equals(countdown.getText().toString()));
        assertEquals("Punishment time", countdown.getText().toString());
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.ic_pk_win, shadowOf(((ImageView) activity.findViewById(R.id.leftWinLoseIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_pk_lose, shadowOf(((ImageView) activity.findViewById(R.id.rightWinLoseIcon)).getDrawable()).getCreatedFromResId());
        // Sixty seconds of looper time run out the punishment countdown, after which the bars are
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, bars.getVisibility());
    }

    /**
     * The viewer swipes from a live to the next one and back, having been kicked from the first meanwhile: the room
     * refuses the return, and the end of the earlier visit, already ended, is sent again, refused, and kept for a later
     * sync. The home's sync sends it once and keeps it; it does not resend it at once without end.
     */
    @Test
    public void aWatchingRecordThatTheServerRefusesIsSentOnceByTheHomesSync() throws Exception {
        // The stored user is read between the two liveChannel calls, so vj is the first VJ, the
        // one who later kicks the viewer.
        Channel first = AppStart.liveChannel("60122220023", "CHAT", null);
        String vj = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        Channel next = AppStart.liveChannel("60122220024", "CHAT", null);
        UserCover viewer = AppStart.signedIn("60122220025");
        // Both channels are pages of the player, and first is the page shown at the start.
        LivePlayerViewPagerActivity activity = watch(first, next);
        LivePlayerFragment room = LivePlayerViewPagerActivity.currentFragment;
        // refNo names this visit. It is set once watching has started, and it is the key of the
        // record looked up later.
        AppStart.settleUntil(() -> !room.refNo.isEmpty());
        String visit = room.refNo;
        // A finger swipes up to the next live.
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        pager.beginFakeDrag();
        // A drag of minus 60 percent of the height moves the content up past halfway, so the pager
        // settles on the next page.
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
        // Waits, advancing the looper, until the static currentFragment points at a new page.
        AppStart.settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return LivePlayerViewPagerActivity.currentFragment != room;
        });
        // The first VJ kicks the viewer from their card.
        AppStart.store(new Gson().fromJson(vj, UserCover.class));
        // Acting as the first VJ, the test kicks the viewer's member id from the first channel,
        // then stores the viewer again.
        LiveStreamApi.Companion.getInstance().muteChatroomUser(new MuteBody("kick", first.getChannelId(),
                AppStart.backend().memberId("60122220025"))).blockingFirst();
        AppStart.store(viewer);
        // And back down to the first.
        pager.beginFakeDrag();
        // A positive drag of the same size moves back to the first page, whose room now refuses
        // the kicked viewer.
        pager.fakeDragBy(pager.getHeight() * 0.6f);
        pager.endFakeDrag();
        // Queries the database on each call and returns the offline record of the first visit, or
        // null.
        Supplier<PlayerOfflineTable> kept = () -> AppDatabase.Companion.getDatabase().playerOfflineDao().findAll().stream()
                .filter(row -> visit.equals(row.getRefNo())).findFirst().orElse(null);
        AppStart.settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return kept.get() != null;
        });
        // The kept record belongs to the first channel. Its timestamp is noted so that a later
        // store can be told apart.
        assertEquals(first.getChannelId(), kept.get().getChannelId());
        long stored = kept.get().getLatestTimeStamp();

        // Opening the home starts its sync of kept records.
        AppStart.home();
        // The home's sync sends the record; the server refuses it, and the record is stored again with the refusal's time.
        AppStart.settleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return kept.get().getLatestTimeStamp() != stored;
        });
        long refused = kept.get().getLatestTimeStamp();
        // A new timestamp shows that the sync sent the record and, after the refusal, stored it
        // again.
        assertTrue(refused != stored);
        // Runs about a second on both clocks: 20 rounds of 50 ms real sleep plus 50 ms of looper
        // time. That is long enough for any immediate resend to change the timestamp again.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Not sent again: kept as the refusal left it, for the next sync.
        assertEquals(refused, kept.get().getLatestTimeStamp());
    }

    /** The server's top-up announcement shows in the room's list line by line, in the app's language. */
    @Test
    public void aTopUpAnnouncementShowsItsLinesInTheRoom() throws Exception {
        Channel channel = AppStart.liveChannel("60122220020", "CHAT", null);
        AppStart.signedIn("60122220021");
        LivePlayerViewPagerActivity activity = watch(channel);
        MessageFragment messages = ((AgoraLiveStreamViewV2) activity.findViewById(R.id.agoraView)).getMessageFragment();
        // The content holds a line list per language, and the app's English setting picks the en
        // lines. Gson then encodes this object as a JSON string, so the message's content is a
        // string that holds JSON, not a nested object.
        String lines = "{\"en\":[\"Ann topped up\",\"100 coins\"],\"zh\":[\"安充值\",\"100 金币\"]}";
        NIMClient.sendChatRoomMessage(channel.getRoomId(), "{\"type\":\"TOP_UP_MESSAGE\",\"senderName\":\"Ann\",\"content\":"
                + new Gson().toJson(lines) + "}");
        RecyclerView list = messages.requireView().findViewById(R.id.recyclerView);
        // Each English line shows in the room's list, and the rows are found by their texts.
        AppStart.settleUntil(() -> rowShowing(list, "100 coins") != null);
        assertNotNull(rowShowing(list, "Ann topped up"));
        assertNotNull(rowShowing(list, "100 coins"));
    }

    /** The row of this list whose texts hold these words. */
    static View rowShowing(RecyclerView list, String words) {
        // Only rows currently laid out are children of the RecyclerView, so a message scrolled out
        // of view is not found. Each row's texts are joined and searched for the words as a
        // substring; the first match is returned, and null when none matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            AppStart.collectTexts(list.getChildAt(i), texts);
            if (texts.toString().contains(words)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aViewerJoinsTheVjsFansClubWithItsGift() throws Exception {
        BackendServer server = AppStart.backend();
        Channel channel = AppStart.liveChannel("60122220011", "CHAT", null);
        AppStart.signedIn("60122220012");
        // The viewer starts with 100 coins and the join gift leaves 95, so joining costs 5.
        server.creditCoins("60122220012", 100);
        LivePlayerViewPagerActivity activity = watch(channel);
        MessageFragment messages = ((AgoraLiveStreamViewV2) activity.findViewById(R.id.agoraView)).getMessageFragment();
        // The fans club button opens LegionFanFragment as a child of the message fragment, which
        // is found by its tag after idling.
        AppStart.tap(activity.findViewById(R.id.fansClubBtn));
        shadowOf(Looper.getMainLooper()).idle();
        LegionFanFragment club = (LegionFanFragment) messages.getChildFragmentManager().findFragmentByTag("LegionFanFragment");
        // The fragment is ready once its view exists, the join button shows and the Fans badge
        // text has loaded.
        AppStart.settleUntil(() -> club.getView() != null && club.requireView().findViewById(R.id.joinBtn).getVisibility() == View.VISIBLE
                && AppStart.findText(club.requireView(), "Fans badge") != null);
        AppStart.tap(club.requireView().findViewById(R.id.joinBtn));
        shadowOf(Looper.getMainLooper()).idle();
        View gift = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Sending the gift from the dialog that the join button opened is what joins the club.
        AppStart.tap(gift.findViewById(R.id.sendBtn));
        AppStart.settleUntil(() -> server.coinBalance("60122220012") < 100);
        assertEquals(95.0, server.coinBalance("60122220012"), 0.001);
        // The backend confirms the membership: asked about this VJ, it reports the viewer as a
        // fan.
        assertEquals(Boolean.TRUE, LiveStreamApi.Companion.getInstance().getFanPrivileges(new FansPrivilegesBody(channel.getMemberId()))
                .blockingFirst().getFansPrivileges().getFans());
        // The gift's answer names the badge joined, which the room then shows.
        AppStart.settleUntil(() -> messages.getChildFragmentManager().findFragmentByTag("JoinFansBadgeDialog") != null);
        // The badge dialog is found by its tag among the message fragment's children, and it
        // carries the welcome title.
        DialogFragment badge = (DialogFragment) messages.getChildFragmentManager().findFragmentByTag("JoinFansBadgeDialog");
        assertEquals("Welcome to the fans club", ((TextView) badge.requireView().findViewById(com.whalemediamy.whalelive.R.id.fanBadgeTitle)).getText().toString());
    }

    /** The viewer asks the VJ for a video link from the room's link button: the VJ's account gets the request, and the sheet waits with Cancel. */
    @Test
    public void aViewerAsksTheVjForAVideoLink() throws Exception {
        Channel channel = AppStart.liveChannel("60122220018", "CHAT", null);
        AppStart.signedIn("60122220019");
        LivePlayerViewPagerActivity activity = watch(channel);
        // The camera and audio permissions are granted before the tap, so the link request does
        // not wait on a permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        AppStart.tap(activity.findViewById(R.id.linkBtn));
        shadowOf(Looper.getMainLooper()).idle();
        // The link sheet is a ConnectLinkFragment added under the tag LiveStreamPlayerFragment.
        ConnectLinkFragment sheet = (ConnectLinkFragment) LivePlayerViewPagerActivity.currentFragment.getChildFragmentManager()
                .findFragmentByTag("LiveStreamPlayerFragment");
        AppStart.tap(sheet.requireView().findViewById(R.id.videoLink));
        shadowOf(Looper.getMainLooper()).idle();
        // After the video link tap, the sheet shows its waiting state.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.requestingLayout).getVisibility());
        assertEquals(activity.getString(com.whalemediamy.whalelive.R.string.waiting_to_connect),
                ((TextView) sheet.requireView().findViewById(R.id.notificationStatus)).getText().toString());
        CustomNotificationModel asked = null;
        // Every notification sent to the chat room's creator is parsed, and asked ends as the last
        // one, the request just made.
        for (String sent : NIMClient.notificationsTo(LivePlayerViewPagerActivity.currentFragment.chatRoomInfo.getCreator())) {
            asked = new Gson().fromJson(sent, CustomNotificationModel.class);
        }
        // The request is a PUSH_MIC notification asking for video.
        assertEquals(NotificationType.PUSH_MIC.getValue(), asked.getType());
        assertEquals(LiveConnectMode.MODE_VIDEO.getValue(), asked.getMediaType());
    }
}
