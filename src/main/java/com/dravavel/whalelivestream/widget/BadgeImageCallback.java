package com.dravavel.whalelivestream.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import l2.t.a.e1;
import l2.t.a.l0;

/**
 * Only c reaches the wrapped target, while a and b do nothing. With a null target, c does nothing
 * too.
 */
public final class BadgeImageCallback implements e1 {
    public final e1 callback;

    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void b(Exception exc, Drawable drawable) {
    }

    public BadgeImageCallback(e1 target) {
        this.callback = target;
    }

    // Forwards the loaded bitmap to the wrapped target, if any.
    @Override
    public void c(Bitmap bitmap, l0 from) {
        e1 target = this.callback;
        if (target != null) {
            target.c(bitmap, from);
        }
    }
}
