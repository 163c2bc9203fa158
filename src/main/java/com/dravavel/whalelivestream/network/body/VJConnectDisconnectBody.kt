/*
 * Sends one nullable channelId, with no default, under the JSON key channelId.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class VJConnectDisconnectBody(
  @SerializedName("channelId")
  var channelId: String?,
) : Serializable
