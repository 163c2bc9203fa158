/*
 * Click handler that, whenever the view it is set on is tapped, tells the owning MessageFragment
 * to play its combo animation.
 */
package app.chat.message;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MessageFragment fragment;

    public ActionClickListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.playComboAnimation();
    }
}
