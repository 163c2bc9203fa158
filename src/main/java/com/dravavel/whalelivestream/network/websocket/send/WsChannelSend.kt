/*
 * Outgoing websocket channel message that Gson turns into JSON with type, data and memberId keys.
 */
package com.dravavel.whalelivestream.network.websocket.send

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class WsChannelSend(
    @SerializedName("type")
    var type: String?,
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null
): Serializable
