/*
 * Second step of the banner slide: it moves the banner one view width to the left in 1 ms.
 * FadeOutStartListener slides it back in when that ends, and a SlideOutTimer is started and kept
 * in the view's tags.
 */
package livestream.overlay;

import android.os.CountDownTimer;

public final class SlideInRunnable implements Runnable {

  public final PostSlideRunnable host;

  public SlideInRunnable(PostSlideRunnable runnable) {
    host = runnable;
  }

  @Override
  public final void run() {
    com.nineoldandroids.view.ViewPropertyAnimator.animate(host.targetView)
        .translationX(-(float) host.targetView.getWidth())
        .setDuration(1L)
        .setListener(
            new FadeOutStartListener(this)
        );

    // Runs for 3000 ms with 1000 ms ticks; onTick does nothing, so only the finish after 3 seconds
    // matters.
    CountDownTimer timer = new SlideOutTimer(this, 3000L, 1000L);

    timer.start();
    host.targetView.setTag(-1330214888, timer);
  }
}
