/*
 * Extends Transporter with a list of LiveRecordData rows, a dateFrom and dateTo pair, and
 * duration, record, day and point totals.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Gson must parse dateFrom and dateTo into Date; totalDuration is a Long while the other totals
 * are Int, and all are nullable.
 */
data class LiveRecordCover(
    @SerializedName("data") var data: List<LiveRecordData>?,
    @SerializedName("dateFrom") var dateFrom: Date?,
    @SerializedName("dateTo") var dateTo: Date?,
    @SerializedName("totalDuration") var totalDuration: Long?,
    @SerializedName("totalRecords") var totalRecords: Int?,
    @SerializedName("totalDay") var totalDay: Int?,
    @SerializedName("totalPoint") var totalPoint: Int?
) : Transporter(), Serializable
