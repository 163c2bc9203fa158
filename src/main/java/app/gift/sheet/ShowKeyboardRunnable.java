/*
 * Delayed task that focuses the quantity input, then asks the activity's input method service to
 * show the soft keyboard for it; QuantityPickedListener posts it 500 ms after opening the input
 * row.
 */
package app.gift.sheet;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable {
    public final GiftFragment owner;
    public final EditText input;
    public ShowKeyboardRunnable(GiftFragment owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }
    @Override
    public final void run() {
        if (input != null) {
            input.requestFocus();
        }
        // The fragment may have detached during the posting delay; nothing to show then.
        Activity activity = owner.getActivity();
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.showSoftInput(input, 1);
    }
}
