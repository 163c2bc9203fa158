package livestream.overlay;

public final class FadeOutStartListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

  public final SlideInRunnable host;

  public FadeOutStartListener(SlideInRunnable runnable) {
    host = runnable;
  }

  /**
   * Runs from the 1 ms setup animation in SlideInRunnable. Visibility 0 is View.VISIBLE.
   */
  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator p1) {
    host.host.targetView.setVisibility(0);
    com.nineoldandroids.view.ViewPropertyAnimator.animate(host.host.targetView)
        .translationX(0.0F)
        .setDuration(150L)
        .start();
  }

  @Override
  public void onAnimationStart(com.nineoldandroids.animation.Animator p1) {
  }

  @Override
  public void onAnimationCancel(com.nineoldandroids.animation.Animator p1) {
  }

  @Override
  public void onAnimationRepeat(com.nineoldandroids.animation.Animator p1) {
  }
}
