/*
 * Holds one statement transaction read by Gson: date is parsed into a java.util.Date by Gson's
 * date handling, equityShare into a Double, and absent keys stay null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class StatementTrx(
    @SerializedName("date") var date: Date?,
    @SerializedName("equityShare") var equityShare: Double?,
    @SerializedName("status") var status: String?,
    @SerializedName("trxDesc") var trxDesc:String?
) : Serializable
