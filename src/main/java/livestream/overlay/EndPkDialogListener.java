/*
 * Dialog listener that posts an END_PK event through AppUtils whichever button is pressed; one
 * shared stateless instance serves every dialog.
 */
package livestream.overlay;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class EndPkDialogListener implements DialogInterface.OnClickListener {

  public static final EndPkDialogListener instance = new EndPkDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AppUtils.postEvent(new EventMessage(EventBusAction.END_PK));
  }
}
