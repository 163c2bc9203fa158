/*
 * Gson-mapped single transaction row, the element type of ProfitHistoryCover's data list; every
 * property is nullable and defaults to null, so a key missing from the JSON leaves that property
 * null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * trxDatetime is a java.util.Date, so parsing it depends on the date format the Gson instance
 * uses.
 */
data class ProfitHistoryData(
    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("currencyCode")
    var currencyCode: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("trxDatetime")
    var trxDatetime: Date? = null,

    @SerializedName("trxType")
    var trxType: String? = null,

    @SerializedName("walletRefId")
    var walletRefId: String? = null,

    @SerializedName("walletTrxId")
    var walletTrxId: String? = null
) : Serializable
