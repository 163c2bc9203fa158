/*
 * Holds one ranking result from JSON: the ranked rows, a separate last row, the start and end
 * dates, a description, and per-mission progress details.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Extends Transporter by calling its no-argument constructor.
 */
data class GarneRoRankingCover(

        @SerializedName("data")
        var data: List<PointRanking>?,

        @SerializedName("endDate")
        var endDate: java.util.Date?,

        @SerializedName("lastRowData")
        var lastRowData: PointRanking?,

        @SerializedName("startDate")
        var startDate: java.util.Date?,

        @SerializedName("rankDesc")
        var rankDesc: String?,

        @SerializedName("garneRoDetails")
        var garneRoDetails: List<GarneRoRankingDetail?>?
) : Transporter(), Serializable
