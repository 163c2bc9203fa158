package com.dravavel.whalelivestream.util

import app.media.LiveLinkRequests
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel
import com.dravavel.whalelivestream.network.response.VjConnect

/**
 * The Kotlin forms of the LiveLinkRequests helpers, as the host screen calls them. Each one changes
 * the list in place and posts the whole list again.
 */

fun ArrayList<LiveLinkConnectorModel>.addLiveConnectItem(model: LiveLinkConnectorModel, action: EventBusAction): ArrayList<LiveLinkConnectorModel> =
    LiveLinkRequests.addNewRequest(this, model, action)

fun ArrayList<LiveLinkConnectorModel>.removeLiveConnectItem(sender: String?, action: EventBusAction, ignoreCancelRequest: Boolean = false): ArrayList<LiveLinkConnectorModel> =
    LiveLinkRequests.removeRequest(this, sender, action, ignoreCancelRequest)

fun ArrayList<VjConnect>.removeVjConnectItem(memberId: String?): ArrayList<VjConnect> =
    LiveLinkRequests.removeVJConnectRequest(this, memberId)
