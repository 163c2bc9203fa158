/*
 * Outer envelope that onTextReceived parses from each text frame: type names the message kind and
 * data carries the payload.
 */
package com.dravavel.whalelivestream.network.websocket.receive

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class WsChannelReceived(
    @SerializedName("data") var `data`: WsData?,
    @SerializedName("type") var type: String?
) : Serializable
