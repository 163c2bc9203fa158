/*
 * A single shared Runnable that posts a HIDE_MESSAGE_LIST event on the app event bus each time it
 * runs. Its private constructor makes the companion's instance the only one.
 */
package com.dravavel.whalelivestream.livestream.message.activity

import com.dravavel.whalelivestream.enumtype.EventBusAction
import app.event.EventMessage
import app.ui.callback.AppUtils

class HideMessageListRunnable private constructor(): Runnable {

    override fun run() {
        AppUtils.postEvent(
            EventMessage(
                EventBusAction.HIDE_MESSAGE_LIST
            )
        )
    }

    companion object ResizeSurfaceViewRunnable{
        val instance = HideMessageListRunnable()
    }

}
