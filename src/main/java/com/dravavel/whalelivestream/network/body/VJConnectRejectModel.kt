/*
 * Pairs a memberId with a rejectDuration, both nullable strings with no defaults, under
 * identically named JSON keys.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class VJConnectRejectModel(
  @SerializedName("memberId")
  var memberId: String?,
  @SerializedName("rejectDuration")
  var rejectDuration: String?,
) : Serializable
