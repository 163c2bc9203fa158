/*
 * Last step of the gift banner slide. When the 150 ms slide-out started by SlideOutTimer ends, the
 * banner is removed from the widget's giftLayout, reached back through SlideInRunnable and
 * PostSlideRunnable.
 */
package livestream.overlay;

import android.widget.LinearLayout;

import com.whalemediamy.whalelive.livestream.R;

public final class GiftLayoutRemoveListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

  public final SlideOutTimer owner;

  public GiftLayoutRemoveListener(SlideOutTimer timer) {
    owner = timer;
  }

  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator p1) {
    // If the widget has no cached giftLayout, the removal is skipped and the banner view stays
    // attached.
    if ((LinearLayout) owner.host.host.widget.findCachedView(R.id.giftLayout) != null) {
      ((LinearLayout) owner.host.host.widget.findCachedView(R.id.giftLayout))
          .removeView(owner.host.host.targetView);
    }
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
