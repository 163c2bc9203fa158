/*
 * Click listener that posts a SWITCH_VJ event through AppUtils; it ignores which view was clicked,
 * so one shared instance serves every button.
 */
package livestream.overlay;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class SwitchVjButtonListener implements android.view.View.OnClickListener {

  public static final SwitchVjButtonListener instance = new SwitchVjButtonListener();

  @Override
  public final void onClick(View view) {
    AppUtils.postEvent(new EventMessage(EventBusAction.SWITCH_VJ));
  }
}
