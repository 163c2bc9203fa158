/*
 * Hides the winner animation layout once its SVGA animation finishes, finding the layout through
 * the ChannelWidgetState's widget; repeats and frame steps are ignored. If there is no cached
 * layout, the not-null check throws before setVisibility is reached.
 */
package livestream.overlay;

import android.widget.RelativeLayout;

import com.whalemediamy.whalelive.livestream.R;

public final class WinnerAnimationHideListener implements com.opensource.svgaplayer.SVGACallback {

  public final ChannelWidgetState owner;

  public WinnerAnimationHideListener(ChannelWidgetState state) {
    owner = state;
  }

  @Override
  public void onFinished() {
    // Called back through onFinished. Visibility 8 is View.GONE, so the layout stops taking space.
    RelativeLayout layout = (RelativeLayout) owner.widget.findCachedView(R.id.winnerAnimationLayout);

    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "winnerAnimationLayout");
    layout.setVisibility(8);
  }

  @Override
  public void onRepeat() {
  }

  @Override
  public void onStep(int frame, double percentage) {
  }
}
