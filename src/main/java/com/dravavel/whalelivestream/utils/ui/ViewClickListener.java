package com.dravavel.whalelivestream.utils.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Adapts a no-argument callback to a handler that receives the clicked view.
public final class ViewClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function0 listener;

    @Override
    public Unit invoke(View view) {
        this.listener.invoke();
        return Unit.INSTANCE;
    }

    public ViewClickListener(Function0 listener) {
        // Arity 1 matches Function1. The clicked view is passed in but ignored.
        super(1);
        this.listener = listener;
    }
}
