/*
 * Request body carrying only the page number of a channel list request.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Nullable, so a null page can be sent.
 */
data class ChannelListParam(
    @SerializedName("pageNo")
    var pageNo: Int?,
): Serializable
