/*
 * Wraps a team response whose data list carries Team rows, while the other fields reuse Team's
 * JSON keys at the top level beside that list.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Extends Transporter like the other response covers, and all fields stay nullable so absent keys
 * come through as null.
 */
data class TeamCover(

    @field:SerializedName("data")
    var data: List<Team>?,

    @field:SerializedName("effectiveUser")
    var effectiveUser: Boolean?,

    @field:SerializedName("noOfActiveUsers")
    var noOfActiveUsers: Int?,

    @field:SerializedName("noOfVipUsers")
    var noOfVipUsers: Int?,

    @field:SerializedName("teamMarketValue")
    var teamMarketValue: Double?,

    @field:SerializedName("smallTeamMarketValue")
    var smallTeamMarketValue: Double?,

    @field:SerializedName("vipLevel")
    var vipLevel: String?,

    @field:SerializedName("vipStar")
    var vipStar: Int?

) : Transporter(), Serializable
