/*
 * Abstract Animation.AnimationListener whose repeat and start callbacks do nothing, so subclasses
 * need only implement onAnimationEnd.
 */
package app.ui.callback;

import android.view.animation.Animation;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
