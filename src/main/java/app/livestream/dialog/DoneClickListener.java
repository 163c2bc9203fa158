/*
 * Wraps a BeautifyDialogFragment as a one-argument Kotlin function so the throttled click helper
 * can call it with the clicked view, which is only checked for null and otherwise ignored.
 */
package app.livestream.dialog;

import android.view.View;

/** Dismisses the beautify dialog when "done" is clicked. */
public final class DoneClickListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {

    public final BeautifyDialogFragment fragment;

    public DoneClickListener(BeautifyDialogFragment beautifyDialogFragment) {
        // Arity 1 matches the single View parameter of invoke.
        super(1);
        this.fragment = beautifyDialogFragment;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        this.fragment.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
