/*
 * Posts an OPEN_TOOLS_DIALOG EventMessage through AppUtils on every click; as an object it keeps
 * no state.
 */
package app.chat.message

import android.view.View
import app.event.EventMessage
import app.ui.callback.AppUtils
import com.dravavel.whalelivestream.enumtype.EventBusAction

internal object OpenToolsClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        AppUtils.postEvent(EventMessage(EventBusAction.OPEN_TOOLS_DIALOG))
    }
}
