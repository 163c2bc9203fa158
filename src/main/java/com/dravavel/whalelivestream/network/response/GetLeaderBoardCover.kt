/*
 * Carries one leaderboard page: the ranked rows in data, a separate lastRowData ranking, the
 * period's start and end dates, and a rules URL.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import com.google.gson.annotations.SerializedName

data class GetLeaderBoardCover (
    @SerializedName("data")
    var data: ArrayList<PointRanking>?,
    @SerializedName("lastRowData")
    var lastRowData: PointRanking?,
    @SerializedName("endDate")
    var endDate: Date?,
    @SerializedName("startDate")
    var startDate: Date?,
    @SerializedName("rulesUrl")
    var rulesUrl: String?

) : Transporter(), Serializable
