/*
 * Bundles memberId, pkDuration and pkMode as nullable strings with no defaults, each written under
 * an identically named JSON key.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StartPkBody(
  @SerializedName("memberId")
  var memberId: String?,
  @SerializedName("pkDuration")
  var pkDuration: String?,
  @SerializedName("pkMode")
  var pkMode: String?
) : Serializable
