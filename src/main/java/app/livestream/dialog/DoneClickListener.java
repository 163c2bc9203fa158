package app.livestream.dialog;

import android.view.View;

/** Dismisses the beautify dialog when "done" is clicked. */
public final class DoneClickListener extends p2.r.c.j implements p2.r.b.l<View, p2.l> {

    public final BeautifyDialogFragment fragment;

    public DoneClickListener(BeautifyDialogFragment beautifyDialogFragment) {
        super(1);
        this.fragment = beautifyDialogFragment;
    }

    @Override
    public p2.l invoke(View view) {
        p2.r.c.i.e(view, "it");
        // Invoked only through the throttled listener set on the done button.
        this.fragment.L0();
        return p2.l.a;
    }
}
