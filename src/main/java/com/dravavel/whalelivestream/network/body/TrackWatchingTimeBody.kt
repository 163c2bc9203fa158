/*
 * Describes a watching-time event for a channel; actionType and channelId must be passed, while
 * duration defaults to 0L, isOffline to false and refNo to null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TrackWatchingTimeBody(
  @SerializedName("actionType")
  var actionType: String?,
  @SerializedName("channelId")
  var channelId: String?,
  @SerializedName("duration")
  var duration: Long? = 0L,
  @SerializedName("isOffline")
  var isOffline : Boolean? = false,
  @SerializedName("refNo")
  var refNo: String? = null,
) : Serializable
