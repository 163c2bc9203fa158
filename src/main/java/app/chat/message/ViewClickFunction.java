/*
 * Kotlin one-argument function, used as a view click action, that clears the owning
 * MessageOptionsSheet's cache and returns Unit.
 */
package app.chat.message;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    public final MessageOptionsSheet fragment;

    public ViewClickFunction(MessageOptionsSheet messageOptionsSheet) {
        // The 1 passed to Lambda is the function's arity.
        super(1);
        this.fragment = messageOptionsSheet;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.clearCache();
        return Unit.INSTANCE;
    }
}
