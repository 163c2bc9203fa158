package com.dravavel.whalelivestream.module.merchant.activity;

import android.view.View;

import p2.r.b.l;
import p2.r.c.j;

/**
 * Ignores the click, so the order button does nothing here.
 */
public final class NoOpClickHandler extends j implements l<View, p2.l> {

    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    public NoOpClickHandler() {
        super(1);
    }

    @Override
    public p2.l invoke(View view) {
        return p2.l.a;
    }
}
