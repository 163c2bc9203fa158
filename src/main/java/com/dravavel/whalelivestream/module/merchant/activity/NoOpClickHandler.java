/*
 * Click callback whose invoke ignores the view and returns Unit. Any listener using the shared
 * INSTANCE does nothing on click.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickHandler extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {

    public static final NoOpClickHandler INSTANCE = new NoOpClickHandler();

    public NoOpClickHandler() {
        // Arity 1 matches the single View argument of invoke.
        super(1);
    }

    @Override
    public kotlin.Unit invoke(View view) {
        return kotlin.Unit.INSTANCE;
    }
}
