/*
 * Reacts to the result of a follow request by changing the shared ViewProfileCover in place. The
 * cover is then posted as UPDATE_FOLLOW_STATUS and any server message is shown as a toast. A null
 * result does nothing.
 */
package app.chat.ui;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import androidx.lifecycle.Observer;

public final class FollowToggleObserver<T> implements Observer {
    public final HomeLiveFragment owner;
    public final ViewProfileCover cover;

    public FollowToggleObserver(HomeLiveFragment owner, ViewProfileCover cover) {
        this.owner = owner;
        this.cover = cover;
    }

    @Override
    public void onChanged(Object it) {
        Transporter transporter = (Transporter) it;
        if (transporter != null) {
            ViewProfileCover profileCover = this.cover;
            Boolean following = profileCover.getFollowing();
            // A null following flag counts as false, so it becomes true.
            profileCover.setFollowing(!(following != null ? following.booleanValue() : false));
            Integer currentFollowerCount = this.cover.getFollowerCount();
            int followerCount = currentFollowerCount != null ? currentFollowerCount.intValue() : 0;
            // A null follower count is stored as 0; any other count is written back as it was.
            this.cover.setFollowerCount(followerCount);
            Intent intent = new Intent();
            intent.putExtra("INTENT_OBJECT", this.cover);
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_FOLLOW_STATUS, intent));
            String message = transporter.getMessage();
            if (message != null) {
                this.owner.showToast(message);
            }
        }
    }
}
