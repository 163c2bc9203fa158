/*
 * A Robolectric test in which a viewer opens a live VJ's profile, follows the VJ, finds their own
 * name among the VJ's fans, and uses the profile header to reach the player. The VJ's channel is
 * created before the viewer signs in. The profile screen gets the VJ's member id, the fans screen
 * is the one the fans button starts, and the player intent is checked only for its package.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.api.UserApi2;
import app.state.AppState;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void aViewerFollowsAVjFromTheProfileAndShowsAmongItsFans() throws Exception {
        Channel live = AppStart.liveChannel("60122223001", "CHAT", null);
        AppStart.signedIn("60122223002");
        // The viewer's username is looked up now so it can be searched for later in the fans list.
        String me = UserApi2.Companion.getInstance().getProfile().blockingFirst().getUsername();
        // INTENT_OBJECT carries the VJ's member id, which is the profile the screen loads.
        Intent intent = new Intent(MyApplication.getInstance(), ProfileActivity.class).putExtra("INTENT_OBJECT", live.getMemberId());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TextView name = profile.findViewById(R.id.username);
        // The name label fills in only after the profile loads, so its text is compared once it
        // matches.
        AppStart.settleUntil(() -> live.getProfileName().equals(name.getText().toString()));
        assertEquals(live.getProfileName(), name.getText().toString());
        TextView followText = profile.findViewById(R.id.followText);
        // Before any follow, the label shows the string for "follow". That makes the change
        // checked below a real change.
        assertEquals(profile.getString(R.string.follow), followText.getText().toString());

        AppStart.tap(profile.findViewById(R.id.follow));
        // The label switches to "following" once the follow call has gone through.
        AppStart.settleUntil(() -> followText.getText().toString().equals(profile.getString(R.string.following)));
        assertEquals(profile.getString(R.string.following), followText.getText().toString());

        AppStart.tap(profile.findViewById(R.id.fansBtn));
        Activity fans = AppStart.next(profile);
        assertEquals(FollowerFollowingListActivity.class, fans.getClass());
        // The viewer counts as one of the VJ's fans only after the follow, so their username
        // appearing in the list confirms it.
        AppStart.settleUntil(() -> AppStart.findText(fans.getWindow().getDecorView(), me) != null);
        assertNotNull(AppStart.findText(fans.getWindow().getDecorView(), me));

        // The VJ is live, so the profile's header opens the player on the VJ's channel (when no
        // live room is open, which a player left by an earlier test in this JVM would be).
        AppState.label = null;
        // Tapping the header starts the player. Clearing AppState.label beforehand lets this work
        // even if an earlier test left a live room open.
        AppStart.tap(profile.findViewById(R.id.layout));
        // getNextStartedActivity removes the started intent from the queue. Only its package is
        // asserted.
        Intent player = shadowOf(profile).getNextStartedActivity();
        assertEquals(profile.getPackageName(), player.getComponent().getPackageName());
    }
}
