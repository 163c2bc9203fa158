/*
 * Countdown whose finish slides the banner one view width to the left over 150 ms and hands its
 * removal to GiftLayoutRemoveListener; ticks are ignored.
 */
package livestream.overlay;

import android.os.CountDownTimer;

public final class SlideOutTimer extends CountDownTimer {

  public final SlideInRunnable host;

  public SlideOutTimer(SlideInRunnable host, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.host = host;
  }

  @Override
  public void onFinish() {
    com.nineoldandroids.view.ViewPropertyAnimator.animate(host.host.targetView)
        .translationX(-(float) host.host.targetView.getWidth())
        .setDuration(150L)
        .setListener(
            new GiftLayoutRemoveListener(this)
        )
        .start();
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
