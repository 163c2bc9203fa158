package com.dravavel.whalelivestream.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Only onBitmapLoaded reaches the wrapped target, while onPrepareLoad and onBitmapFailed do nothing.
 * With a null target, onBitmapLoaded does nothing too.
 */
public final class BadgeImageCallback implements Target {
    public final Target callback;

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onBitmapFailed(Exception exc, Drawable drawable) {
    }

    public BadgeImageCallback(Target target) {
        this.callback = target;
    }

    // Forwards the loaded bitmap to the wrapped target, if any.
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Target target = this.callback;
        if (target != null) {
            target.onBitmapLoaded(bitmap, from);
        }
    }
}
