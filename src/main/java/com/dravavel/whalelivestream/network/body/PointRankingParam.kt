/*
 * Gson body for a paged ranking query made of type, dateRangeType, page, pageSize, ownerId and two
 * integer fields named isLiveStream and isLiveStreamViewer.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * None of the seven parameters has a default, so callers must pass each one, even if only null,
 * and the isLive fields serialize as numbers, not booleans.
 */
data class PointRankingParam(@SerializedName("type") var type: String?, @SerializedName("dateRangeType") var dateRangeType: String?, @SerializedName("pageSize") var pageSize: Int?,
                             @SerializedName("page") var page: Int?, @SerializedName("isLiveStreamViewer") var isLiveStreamViewer: Int?, @SerializedName("isLiveStream") var isLiveStream: Int?,
                             @SerializedName("ownerId") var ownerId: String?): Serializable
