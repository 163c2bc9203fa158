/*
 * Click listener that posts a SWITCH_VJ event through AppUtils; it ignores the clicked view, so
 * one shared instance can be set on any button.
 */
package livestream.overlay;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class SwitchVjClickListener implements android.view.View.OnClickListener {

  public static final SwitchVjClickListener instance = new SwitchVjClickListener();

  @Override
  public final void onClick(View view) {
    AppUtils.postEvent(new EventMessage(EventBusAction.SWITCH_VJ));
  }
}
