/*
 * Handles a follow request's result. For a non-null result it flips the cover's following flag,
 * keeps a non-null follower count, sends the cover in an UPDATE_FOLLOW_STATUS event and shows the
 * server's message as a toast.
 */
package app.chat.ui;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

/**
 * An observer for updating UI based on follow API response.
 *
 */
public final class FollowObserver<T> implements androidx.lifecycle.Observer {

    public final FollowingFragment target;
    /**
     * Changed in place, then sent as the event's intent extra.
     */
    public final ViewProfileCover cover;

    @Override
    public void onChanged(Object result) {
        Transporter transporter = (Transporter) result;
        if (transporter != null) {
            ViewProfileCover cover = this.cover;
            Boolean isFollowing = cover.getFollowing();
            // A null flag counts as false, so null or false becomes true and true becomes false.
            cover.setFollowing(!(isFollowing != null ? isFollowing : false));
            ViewProfileCover cover2 = this.cover;
            Integer followerCount = cover2.getFollowerCount();
            cover2.setFollowerCount((followerCount != null ? followerCount : 0));
            Intent intent = new Intent();
            intent.putExtra("INTENT_OBJECT", cover);
            EventMessage message = new EventMessage(EventBusAction.UPDATE_FOLLOW_STATUS, intent);
            AppUtils.postEvent(message);

            String msg = transporter.getMessage();
            // No toast appears when the server sends no message.
            if (msg != null) {
                target.showToast(msg);
            }
        }

    }

    public FollowObserver(FollowingFragment target, ViewProfileCover cover) {
        this.target = target;
        this.cover = cover;
    }
}
