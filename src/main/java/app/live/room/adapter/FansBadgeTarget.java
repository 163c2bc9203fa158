/*
 * Picasso target for a message's fans badge. It ignores the bitmap it receives and instead posts a
 * FansBadgeLoadedRunnable onto the holder's root view to record the load and refresh the row.
 * Nothing happens on prepare or on failure, so a badge that fails is never recorded as loaded.
 */
package app.live.room.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class FansBadgeTarget implements Target {
    public final CustomMessageModel model;
    public final BadgeViewHolder owner;

    public FansBadgeTarget(BadgeViewHolder badgeViewHolder, CustomMessageModel customMessageModel) {
        this.owner = badgeViewHolder;
        this.model = customMessageModel;
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapFailed(Exception exc, Drawable drawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        this.owner.rootView.post(new FansBadgeLoadedRunnable(this));
    }
}
