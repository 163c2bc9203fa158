package livestream.overlay;

import android.os.CountDownTimer;

public final class SlideOutTimer extends CountDownTimer {

  public final SlideInRunnable host;

  public SlideOutTimer(SlideInRunnable host, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.host = host;
  }

  /**
   * Fires once, 3000 ms after SlideInRunnable starts the timer. The exit uses the same negative
   * width as the entry setup.
   */
  @Override
  public void onFinish() {
    l2.q.b.a.a(host.host.targetView)
        .e(-(float) host.host.targetView.getWidth())
        .b(150L)
        .c(
            new GiftLayoutRemoveListener(this)
        )
        .d();
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
