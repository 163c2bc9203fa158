/*
 * Sends one nullable memberId, with no default, under the JSON key memberId.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class VJConnectAcceptBody(
  @SerializedName("memberId")
  var memberId: String?,
) : Serializable
