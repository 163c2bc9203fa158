/*
 * Adapts an RxJava stream of Unit events to an optional Kotlin callback. Kind 0 passes the menu
 * item's id, and kinds 1 and 2 pass the view itself.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

public final class ClickEventDispatcher<T>
  implements io.reactivex.functions.Consumer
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
  public final void accept(Object t) {
    switch (this.kind){
      case 0:
        // The cast only checks that the emitted item is Unit; any other type throws
        // ClassCastException.
        kotlin.Unit it = (kotlin.Unit)t;
        kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1)this.listener;
        // A null listener turns the event into a no-op; the int id is boxed to Integer for invoke.
        if (listener != null) {
          kotlin.Unit result = (kotlin.Unit)listener.invoke(((MenuItem)this.view).getItemId());
        }
            return;
      case 1:
        it = (kotlin.Unit)t;
        listener = (kotlin.jvm.functions.Function1)this.listener;
        if (listener != null) {
          kotlin.Unit result = (kotlin.Unit)listener.invoke((View)this.view);
        }

        return;
      case 2:
        it = (kotlin.Unit)t;
        listener = (kotlin.jvm.functions.Function1)this.listener;
        if (listener != null) {
          kotlin.Unit result = (kotlin.Unit)listener.invoke((View)this.view);
        }
        return;
      default:
        // Kinds outside 0 to 2 raise NullPointerException.
        throw null;
    }
  }
}
