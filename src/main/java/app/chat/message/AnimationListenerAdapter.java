/*
 * Animator listener that ends the fragment's combo when an animation finishes, and detaches every
 * listener from the animator when the animation is cancelled.
 */
package app.chat.message;

import android.animation.Animator;

import app.ui.callback.AnimatorListenerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationListenerAdapter extends AnimatorListenerAdapter {
    public final MessageFragment fragment;

    public AnimationListenerAdapter(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        try {
            // Any exception thrown by stopCombo is swallowed, so it never leaves the animator's
            // callback.
            this.fragment.stopCombo();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // After this call no listener remains on the animator, so any later callback from it,
        // including the end callback, no longer reaches stopCombo through this adapter.
        animator.removeAllListeners();
    }
}
