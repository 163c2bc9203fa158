/*
 * Wraps a refresh token under the JSON key refreshToken, defaulting to null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TokenParam(
  @SerializedName("refreshToken")
  var refreshToken: String? = null,
) : Serializable
