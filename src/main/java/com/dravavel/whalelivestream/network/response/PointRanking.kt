/*
 * Holds one ranking row per member parsed by Gson, with point as a Double and rowNum as an Int.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class PointRanking(

    @field:SerializedName("following")
    var following: Boolean?,

    @field:SerializedName("imageUrl")
    var imageUrl: String?,

    @field:SerializedName("levelUrl")
    var levelUrl: String?,

    @field:SerializedName("memberId")
    var memberId: String?,

    @field:SerializedName("onLive")
    var onLive: Boolean?,

    @field:SerializedName("point")
    var point: Double?,

    @field:SerializedName("profileName")
    var profileName: String?,

    @field:SerializedName("whaleLiveId")
    var whaleLiveId: String?,

    @field:SerializedName("rowNum")
    var rowNum: Int?
) : Serializable
