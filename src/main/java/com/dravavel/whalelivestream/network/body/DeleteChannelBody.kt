/*
 * Request body naming a channel, with a view value and an optional duration.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only duration has a default, which is null, so callers must give channelId and view.
 */
data class DeleteChannelBody(
    @SerializedName("channelId")
    var channelId: String?,
    @SerializedName("view")
    var view: Int?,
    @SerializedName("duration")
    var duration: Long? = null,
):Serializable
