/*
 * Touch handler that cancels the fragment's combo timer when the finger lifts or the gesture is
 * cancelled. It pairs with the long press that starts the timer.
 */
package app.chat.message;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TouchAnimListener implements View.OnTouchListener {
    public final MessageFragment fragment;

    public TouchAnimListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StringBuilder builder = new StringBuilder("event : ");
        builder.append(motionEvent);
        builder.toString();
        Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
        // Action 1 is MotionEvent.ACTION_UP and action 3 is ACTION_CANCEL. Every path returns
        // false, so the view still receives the event and its own long-press and click handling
        // keep working.
        if (motionEvent.getAction() != 1) {
            if (motionEvent.getAction() != 3) {
                return false;
            }
            this.fragment.comboTimer.cancel();
            return false;
        } else {
            this.fragment.comboTimer.cancel();
            return false;
        }
    }
}
