/*
 * Abstract Animator.AnimatorListener whose repeat and start callbacks only reject a null animation
 * through the Kotlin null check, leaving subclasses to implement onAnimationEnd and
 * onAnimationCancel themselves.
 */
package app.ui.callback;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnimatorListenerAdapter implements Animator.AnimatorListener {
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
