/*
 * Holds one mission record mapped by Gson from JSON, with its nested detail list; it is
 * Java-serializable, so each property type must be Serializable too.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Properties are nullable, so keys absent from the JSON stay null; submitDatetime is a String,
 * unlike the Date start and end.
 */
data class GarneRo(
        @SerializedName("configId")
        var configId: String?,

        @SerializedName("endDatetime")
        var endDatetime: java.util.Date?,

        @SerializedName("memberId")
        var memberId: String?,

        @SerializedName("remark")
        var remark: String?,

        @SerializedName("missionId")
        var missionId: String?,

        @SerializedName("startDatetime")
        var startDatetime: java.util.Date?,

        @SerializedName("status")
        var status: String?,

        @SerializedName("submitDatetime")
        var submitDatetime: String?,

        @SerializedName("garneRoDetailList")
        var garneRoDetailList: List<GarneRoDetail?>?,

        @SerializedName("historyName")
        var historyName: String?
) : Serializable {

    /**
     * Written by hand, so a new constructor property appears here only if it is also added to this
     * string.
     */
    override fun toString(): String {
        return "GarneRo(configId=$configId, endDatetime=$endDatetime, memberId=$memberId, remark=$remark, missionId=$missionId, startDatetime=$startDatetime, status=$status, submitDatetime=$submitDatetime, garneRoDetailList=$garneRoDetailList, historyName=$historyName)"
    }
}
