/*
 * One mission's progress from JSON: current and target points plus a completion flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * complete is read as given, not computed from the two point values.
 */
data class GarneRoRankingDetail(
        @SerializedName("complete")
        var complete: Boolean?,
        @SerializedName("currentMissionPoint")
        var currentMissionPoint: Int?,
        @SerializedName("missionName")
        var missionName: String?,
        @SerializedName("targetMissionPoint")
        var targetMissionPoint: Int?
) : Serializable
