package livestream.overlay;

import android.widget.LinearLayout;

import com.whalemediamy.whalelive.livestream.R;

public final class GiftLayoutRemoveListener implements l2.q.a.a {

  public final SlideOutTimer owner;

  public GiftLayoutRemoveListener(SlideOutTimer timer) {
    owner = timer;
  }

  @Override
  public void a(l2.q.a.b p1) {
    // The row is removed only when giftLayout is found. A null lookup makes this a no-op.
    if ((LinearLayout) owner.host.host.widget.findCachedViewById(R.id.giftLayout) != null) {
      ((LinearLayout) owner.host.host.widget.findCachedViewById(R.id.giftLayout))
          .removeView(owner.host.host.targetView);
    }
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
