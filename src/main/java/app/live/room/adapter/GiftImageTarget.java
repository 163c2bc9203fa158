package app.live.room.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import l2.t.a.e1;
import l2.t.a.l0;

/**
 * Load callback for a message's gift image; only a loaded bitmap acts, the other callbacks are
 * empty.
 */
public final class GiftImageTarget implements e1 {
    public final CustomMessageModel model;
    public final BadgeViewHolder owner;

    public GiftImageTarget(BadgeViewHolder badgeViewHolder, CustomMessageModel customMessageModel) {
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
        // post defers the map update to the main thread's queue.
        this.owner.rootView.post(new GiftImageLoadedRunnable(this));
    }
}
