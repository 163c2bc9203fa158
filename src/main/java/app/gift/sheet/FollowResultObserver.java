/*
 * Reacts to a follow or unfollow result. It flips the profile's following flag, moves the follower
 * count by one in the matching direction, broadcasts the updated profile as an
 * UPDATE_FOLLOW_STATUS event, and shows the server message as a toast. A null result returns at
 * once, so local state changes only once a response arrives.
 */
package app.gift.sheet;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import kotlin.jvm.internal.Intrinsics;

/**
 * 关注/取消关注结果的Observer
 *
 * @property fragment 用户资料对话框
 */
public final class FollowResultObserver<T> implements androidx.lifecycle.Observer {

    public final ProfileBottomSheet fragment;

    @Override
    public void onChanged(Object obj) {
        Transporter response = (Transporter) obj;
        if (response == null) {
            return;
        }

        ViewProfileCover profileCover = fragment.profileCover;
        if (profileCover != null) {
            // A missing following flag counts as false, so it becomes true.
            Boolean isBlocked = profileCover.getFollowing();
            boolean blocked = isBlocked != null ? isBlocked : false;
            profileCover.setFollowing(!blocked);
        }

        ViewProfileCover profileCover1 = fragment.profileCover;
        int followerCount = 0;
        if (profileCover1 != null) {
            Integer count = profileCover1.getFollowerCount();
            followerCount = count != null ? count : 0;
        }

        // The flag read here is the one just flipped. For example, following false with 10
        // followers becomes following true with 11, and following true with 10 becomes false with
        // 9.
        ViewProfileCover profileCover2 = fragment.profileCover;
        if (Intrinsics.areEqual(profileCover2 != null ? profileCover2.getFollowing() : null, true)) {
            followerCount += 1;
        } else {
            followerCount -= 1;
        }

        ViewProfileCover profileCover3 = fragment.profileCover;
        if (profileCover3 != null) {
            profileCover3.setFollowerCount(followerCount);
        }

        Intent intent = new Intent();
        // The event carries the updated profile, or null when the sheet has none.
        intent.putExtra("INTENT_OBJECT", fragment.profileCover);
        EventMessage event = new EventMessage(EventBusAction.UPDATE_FOLLOW_STATUS, intent);
        AppUtils.postEvent(event);

        String msg = response.getMessage();
        if (msg != null) {
            fragment.showToast(msg);
        }
    }

    public FollowResultObserver(ProfileBottomSheet fragment) {
        this.fragment = fragment;
    }
}
