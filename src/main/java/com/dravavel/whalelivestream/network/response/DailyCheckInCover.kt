/*
 * Wraps the list of per-day check-in entries and a flag for today, read from JSON by Gson.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DailyCheckInCover(
    @SerializedName("dailyCheckIn")
    var dailyCheckIn: List<DailyCheckIn>?,
    @SerializedName("todayCheckIn")
    var todayCheckIn: Boolean?
) : Transporter(), Serializable
