/*
 * Pairs a channelId with a privateAccessCode, both nullable strings with no defaults, under
 * identically named JSON keys.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class VerifyPrivacyCodeBody(
  @SerializedName("channelId")
  var channelId: String?,

  @SerializedName("privateAccessCode")
  var privateAccessCode: String?,
) : Serializable
