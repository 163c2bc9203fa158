package unnamed;

import android.view.MenuItem;
import android.view.View;

public final class ClickEventDispatcher<T>
  implements n2.b.r.e.a
{
  public final int kind;
  public final Object view;
  public final Object listener;

  public ClickEventDispatcher(int kind, Object view, Object listener) {
    this.kind = kind;
    this.view = view;
    this.listener = listener;
  }

  @Override
  public final void a(Object t) {
    switch (this.kind){
      case 0:
        p2.l it = (p2.l)t;
        p2.r.b.l listener = (p2.r.b.l)this.listener;
        if (listener != null) {
          p2.l result = (p2.l)listener.invoke(((MenuItem)this.view).getItemId());
        }
            return;
      case 1:
        it = (p2.l)t;
        listener = (p2.r.b.l)this.listener;
        if (listener != null) {
          p2.l result = (p2.l)listener.invoke((View)this.view);
        }

        return;
      case 2:
        it = (p2.l)t;
        listener = (p2.r.b.l)this.listener;
        if (listener != null) {
          p2.l result = (p2.l)listener.invoke((View)this.view);
        }
        return;
      default:
        throw null;
    }
  }
}
