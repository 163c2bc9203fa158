/*
 * Gson fills these nullable properties from the keys in each SerializedName, so a key absent from
 * the response JSON leaves its property null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GetGarneRoCover(
    @SerializedName("missionPeriodMinPoint")
    var missionPeriodMinPoint: List<MissionPeriodMinPoint>?,
    @SerializedName("specialMission")
    var specialMission: SpecialMission?,
    @SerializedName("garneRo")
    var garneRo: GarneRo?,
    @SerializedName("missionMaxCount")
    var missionMaxCount: Int?

) : Transporter(), Serializable
