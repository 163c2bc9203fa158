/*
 * Handles the result of a follow or unfollow request on the profile screen. When a non-null result
 * arrives, it shows the result's message and flips the cached profile cover's following flag. It
 * then moves the follower count by one in the direction of the new flag, writes the count to the
 * fans text view, refreshes the follow button and posts an update event carrying the cover. A null
 * result does nothing. Each step re-reads activity.profileCover, so every step works on whatever
 * cover the activity holds at that moment.
 */
package app.home.callback;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileFollowObserver<T> implements Observer {

    public final ProfileActivity activity;

    public ProfileFollowObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Transporter result = (Transporter) t;

        if (result != null) {
            //show message
            activity.showMessage(result.getMessage());

            //update following status
            ViewProfileCover profileCover = activity.profileCover;
            if (profileCover != null) {
                // Only Boolean.TRUE counts as following, so a null or false flag becomes true.
                // Example: a cover that is following with 10 followers becomes not following, and
                // the count below drops to 9.
                boolean isFollowing = true ^ Intrinsics.areEqual(profileCover.getFollowing(), Boolean.TRUE);
                profileCover.setFollowing(isFollowing);
            }

            //update follower count
            ViewProfileCover profileCover1 = activity.profileCover;

            int followerCount = 0;

            if (profileCover1 != null) {
                Integer count = profileCover1.getFollowerCount();
                if (count != null) {
                    followerCount = count;
                }
            }

            ViewProfileCover profileCover2 = activity.profileCover;

            // This runs after the flip, so a new follow adds one and an unfollow subtracts one. A
            // missing cover reads as not following and yields -1, which is never stored because
            // there is no cover to hold it.
            if (Intrinsics.areEqual(profileCover2 != null ? profileCover2.getFollowing() : null, Boolean.TRUE)) {
                ++followerCount;
            } else {
                --followerCount;
            }

            ViewProfileCover profileCover3 = activity.profileCover;
            if (profileCover3 != null) {
                profileCover3.setFollowerCount(followerCount);
            }

            TextView fans = (TextView) activity.findViewCached(R.id.fans);

            //the displayed count is read back from the profile cover
            ViewProfileCover profileCover4 = activity.profileCover;
            // Reading the count back from the cover means a missing cover shows 0, not the
            // computed value.
            int displayedCount = 0;
            if (profileCover4 != null) {
                Integer count = profileCover4.getFollowerCount();
                if (count != null) {
                    displayedCount = count;
                }
            }
            fans.setText(String.valueOf(displayedCount));

            //update follow button
            activity.updateFollowButton();

            //broadcast follow status
            Intent intent = new Intent();
            // The cover may be null here; receivers get whatever the activity holds.
            intent.putExtra("INTENT_OBJECT", activity.profileCover);
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_FOLLOW_STATUS, intent));
        }
    }
}
