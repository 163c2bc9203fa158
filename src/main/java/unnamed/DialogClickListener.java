package unnamed;

import android.view.View;

import app.dialog.BirthdayDialog;
import app.ui.callback.ItemSelectionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The two buttons of BirthdayDialog. kind 0 (set) hands the picked date to the dialog's listener
 * as year-month-day, the form the dialog reads back as its preset, and closes it; kind 1 (cancel)
 * only closes it. Any other kind throws NullPointerException.
 */
public final class DialogClickListener extends Lambda implements Function1 {
    public final int kind;
    public final Object dialog;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        BirthdayDialog birthdayDialog = (BirthdayDialog) this.dialog;
        switch (this.kind) {
            case 0: {
                ItemSelectionCallback<String> listener = birthdayDialog.listener;
                if (listener != null) {
                    listener.onItemSelected(birthdayDialog.formatDate("yyyy-MM-dd"), 0);
                }
                birthdayDialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1:
                birthdayDialog.dismiss();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public DialogClickListener(int kind, Object dialog) {
        super(1);
        this.kind = kind;
        this.dialog = dialog;
    }
}
