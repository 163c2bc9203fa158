/*
 * Holds one team record that Gson fills from JSON by each field's SerializedName key; every field
 * is nullable, so a key absent from the JSON leaves that field null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable, which lets TeamCover's data list of Team objects serialize along with
 * it.
 */
data class Team(
    @field:SerializedName("effectiveUser")
    var effectiveUser: Boolean?,

    @field:SerializedName("noOfActiveUsers")
    var noOfActiveUsers: Int?,

    @field:SerializedName("noOfVipUsers")
    var noOfVipUsers: Int?,

    @field:SerializedName("teamMarketValue")
    var teamMarketValue: Double?,

    @field:SerializedName("username")
    var username: String?,

    @field:SerializedName("vipLevel")
    var vipLevel: String?,

    @field:SerializedName("vipStar")
    var vipStar: Int?,

    @field:SerializedName("smallTeamMarketValue")
    var smallTeamMarketValue: Double?

) : Serializable
