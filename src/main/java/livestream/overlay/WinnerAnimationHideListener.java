package livestream.overlay;

import android.widget.RelativeLayout;

import com.whalemediamy.whalelive.livestream.R;

public final class WinnerAnimationHideListener implements l2.s.a.e {

  public final ChannelWidgetState owner;

  public WinnerAnimationHideListener(ChannelWidgetState state) {
    owner = state;
  }

  @Override
  public void a() {
    // Called back through a. Visibility 8 is View.GONE, so the layout stops taking space.
    RelativeLayout layout = (RelativeLayout) owner.widget.findCachedViewById(R.id.winnerAnimationLayout);

    p2.r.c.i.d(layout, "winnerAnimationLayout");
    layout.setVisibility(8);
  }

  @Override
  public void b() {
  }

  @Override
  public void c(int frame, double percentage) {
  }
}
