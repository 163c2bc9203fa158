/*
 * Gson model of a channel's score data: channel id, point total and a list of top audience
 * members. Any of these may be null.
 */
package com.dravavel.whalelivestream.network.websocket.receive

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class PkModelData(
    @SerializedName("channelId") var channelId: String?,
    @SerializedName("point") var point: Int?,
    @SerializedName("topAudience") var topAudience: ArrayList<TopAudience?>?
) : Serializable
