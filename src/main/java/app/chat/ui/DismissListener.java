/*
 * Stateless shared dialog button listener that dismisses the clicked dialog, whichever button was
 * pressed.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
