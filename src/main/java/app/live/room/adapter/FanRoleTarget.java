package app.live.room.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import l2.t.a.e1;
import l2.t.a.l0;

/**
 * Load callback for a message's fan role image; only a loaded bitmap acts, the other callbacks are
 * empty.
 */
public final class FanRoleTarget implements e1 {
    public final CustomMessageModel model;
    public final BadgeViewHolder owner;

    public FanRoleTarget(BadgeViewHolder badgeViewHolder, CustomMessageModel customMessageModel) {
        this.owner = badgeViewHolder;
        this.model = customMessageModel;
    }

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void b(Exception exc, Drawable drawable) {
    }

    @Override
    public void c(Bitmap bitmap, l0 loadedFrom) {
        // post moves the map update onto the main thread's queue.
        this.owner.rootView.post(new FanRoleLoadedRunnable(this));
    }
}
