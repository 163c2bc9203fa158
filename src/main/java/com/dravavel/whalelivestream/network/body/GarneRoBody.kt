/*
 * Request body that Gson writes as JSON under the annotated key names.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, and Gson omits null properties unless it is configured to
 * serialize nulls.
 */
data class GarneRoBody (
    @SerializedName("garneRoDetailList")
    var garneRoDetailList: ArrayList<MissionParam>? = null,
    @SerializedName("missionPeriodId")
    var missionPeriodId: String? = null,
    @SerializedName("specialMissionId")
    var specialMissionId: String? = null,
    @SerializedName("specialMissionPoint")
    var specialMissionPoint: Int? = null): Serializable
