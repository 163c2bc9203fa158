package livestream.overlay;

public final class FadeOutStartListener implements l2.q.a.a {

  public final SlideInRunnable host;

  public FadeOutStartListener(SlideInRunnable runnable) {
    host = runnable;
  }

  /**
   * Runs from the 1 ms setup animation in SlideInRunnable. Visibility 0 is View.VISIBLE.
   */
  @Override
  public void a(l2.q.a.b p1) {
    host.host.targetView.setVisibility(0);
    l2.q.b.a.a(host.host.targetView)
        .e(0.0F)
        .b(150L)
        .d();
  }

  @Override
  public void b(l2.q.a.b p1) {
  }

  @Override
  public void c(l2.q.a.b p1) {
  }

  @Override
  public void d(l2.q.a.b p1) {
  }
}
