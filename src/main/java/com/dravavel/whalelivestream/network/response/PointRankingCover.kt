package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * lastRowData is a separate PointRanking from the data list, and either may be null.
 */
data class PointRankingCover(

    @field:b("data")
    var data: ArrayList<PointRanking?>?,

    @field:b("lastRowData")
    var lastRowData: PointRanking?,

    @field:b("rulesUrl")
    var rulesUrl: String?
) : Transporter(), Serializable
