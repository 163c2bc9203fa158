/*
 * Groups a list of ranking rows in data with a separate lastRowData row and a rulesUrl string.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PointRankingCover(

    @field:SerializedName("data")
    var data: ArrayList<PointRanking?>?,

    @field:SerializedName("lastRowData")
    var lastRowData: PointRanking?,

    @field:SerializedName("rulesUrl")
    var rulesUrl: String?
) : Transporter(), Serializable
