/*
 * Holds one day's check-in result, filled by Gson from the JSON keys "check" and "day".
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DailyCheckIn(
    @SerializedName("check")
    var check: Boolean? = false,
    @SerializedName("day")
    var day: Int?
) : Serializable
