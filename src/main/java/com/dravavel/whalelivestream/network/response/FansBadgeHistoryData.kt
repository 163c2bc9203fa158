/*
 * Holds one fan badge history entry read from JSON: activation, creation, rejection and plain
 * dates, plus id, name, remark and status.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Only description has a default, so code calling the constructor directly must supply the other
 * eight values.
 */
data class FansBadgeHistoryData(
    @SerializedName("activeDatetime")
    var activeDatetime: Date?,
    @SerializedName("createDate")
    var createDate: Date?,
    @SerializedName("date")
    var date: Date?,
    @SerializedName("fansBadgeId")
    var fansBadgeId: String?,
    @SerializedName("fansBadgeName")
    var fansBadgeName: String?,
    @SerializedName("rejectDatetime")
    var rejectDatetime: Date?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("description")
    var description: String? = null
) : Serializable
