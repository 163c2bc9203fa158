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
    // The view's animator keeps its listener: it is cleared so the slide runs once, not again on each end.
    com.nineoldandroids.view.ViewPropertyAnimator.animate(host.host.targetView)
        .translationX(0.0F)
        .setDuration(150L)
        .setListener(null)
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
