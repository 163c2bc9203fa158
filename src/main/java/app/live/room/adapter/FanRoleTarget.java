/*
 * Picasso target for a message's fan-role image. The bitmap itself is not used. On success it
 * posts a FanRoleLoadedRunnable to the holder's root view, so the cache update and the rebind run
 * on the UI thread. The prepare and failure callbacks do nothing, so a failed image is never
 * marked as loaded.
 */
package app.live.room.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class FanRoleTarget implements Target {
    public final CustomMessageModel model;
    public final BadgeViewHolder owner;

    public FanRoleTarget(BadgeViewHolder badgeViewHolder, CustomMessageModel customMessageModel) {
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
        this.owner.rootView.post(new FanRoleLoadedRunnable(this));
    }
}
