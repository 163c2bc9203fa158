/*
 * A Robolectric test in which a member follows a VJ, and the VJ then opens a live channel. It
 * expects a "Live now" notification, and expects the notification's intent to start the player on
 * that channel through MainActivity. Session switching is the delicate part. The follower's cover
 * is captured after the home loads, the VJ's cover is stored to create the channel, and the
 * follower's cover is stored again so the push is handled as the follower. AppState.isActive is
 * cleared first because an earlier test may have left it set.
 */
package com.dravavel.whalelivestream.module.main.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.media.UserSession;
import app.state.AppState;
import app.network.api.LiveStreamApi;
import app.network.api.ProfileApi;

import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.UserCover;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A followed VJ goes live: the NIM push becomes a notification, and tapping it opens that VJ's live room from the home. */
    @Test
    public void aFollowedVjGoingLiveIsNotifiedAndTheNotificationOpensTheRoom() throws Exception {
        // No live screen is open (an earlier test in this JVM may have left the flag set).
        AppState.isActive = false;
        UserCover vj = AppStart.vjReady("60125550031", "Push31");
        AppStart.signedIn("60125550032");
        // The follow has to be in place before the VJ goes live, so that the VJ's followers
        // include this member.
        ProfileApi.Companion.getInstance().follow(new FollowParam(AppStart.backend().memberId("60125550031"), "follow")).blockingFirst();
        Activity home = AppStart.home();
        assertEquals(MainActivity.class, home.getClass());
        UserCover follower = UserSession.getUserCover(); // as the splash's session refresh left it
        // The VJ's cover is stored so the createChannel call is made as the VJ.
        AppStart.store(vj);
        // The multipart form carries the category and whether the live is private, and the
        // returned live stream gives the channel to compare with later.
        Channel live = LiveStreamApi.Companion.getInstance().createChannel(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category", "CHAT").addFormDataPart("privateLive", "false").build()).blockingFirst().getLiveStream();
        // The follower's cover is restored so the notification is raised for the follower's
        // session.
        AppStart.store(follower);
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification arrives asynchronously, so the test settles until the shadow manager
        // holds one.
        AppStart.settleUntil(() -> notifications.size() > 0);
        Notification pushed = notifications.getAllNotifications().get(0);
        assertEquals("Live now", pushed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent of the content PendingIntent is what tapping the notification would
        // launch.
        Intent tapped = shadowOf(pushed.contentIntent).getSavedIntent();
        Activity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        // MainActivity passes the notification's target on by starting the player, and that is the
        // intent checked here.
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayerViewPagerActivity.class.getName(), room.getComponent().getClassName());
        ArrayList<?> channels = (ArrayList<?>) room.getSerializableExtra("INTENT_OBJECT_LIST");
        assertEquals(live.getChannelId(), ((Channel) channels.get(0)).getChannelId());
    }
}
