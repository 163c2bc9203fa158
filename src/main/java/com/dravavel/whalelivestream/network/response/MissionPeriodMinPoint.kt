/*
 * Carries one mission point range from JSON: a special minimum and a maximum point count, plus an
 * id and a string value.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MissionPeriodMinPoint(
        @SerializedName("id") var id: String?,
        @SerializedName("specialMissionMinPoint") var specialMissionMinPoint: Int?,
        @SerializedName("maxPoint") var maxPoint: Int?,
        @SerializedName("value") var value: String?
) : Serializable
