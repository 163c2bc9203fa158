/*
 * Long-press handler that starts the fragment's combo timer. It returns true to consume the press,
 * so no click follows it, and TouchAnimListener cancels the timer when the finger is released.
 */
package app.chat.message;

import android.view.View;

public final class LongClickAnimListener implements View.OnLongClickListener {
    public final MessageFragment fragment;

    public LongClickAnimListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.comboTimer.start();
        return true;
    }
}
