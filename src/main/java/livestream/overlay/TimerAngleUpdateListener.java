/*
 * Drives TimerView's arc from a ValueAnimator: the animated Float times 360 gives degrees, so 0.25
 * gives 90, and the view is then redrawn.
 */
package livestream.overlay;

import android.animation.ValueAnimator;

import com.dravavel.whalelivestream.livestream.widget.TimerView;

public class TimerAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final TimerView timerView;

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    timerView.sweepAngle =
        ((Float) animation.getAnimatedValue()) * 360f;
    timerView.invalidate();
  }

  public TimerAngleUpdateListener(TimerView timerView) {
    this.timerView = timerView;
  }
}
