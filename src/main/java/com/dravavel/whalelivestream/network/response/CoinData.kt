/*
 * Holds one element of the data list in CoinCover, filled by Gson from JSON, with every field
 * nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Because trxDatetime is a java.util.Date, Gson parses it with its Date adapter, using the date
 * format set on the Gson instance or the default. The fields status and trxType stay raw strings.
 */
data class CoinData(
    @SerializedName("amount") var amount: Double?,
    @SerializedName("currencyCode") var currencyCode: String?,
    @SerializedName("desc") var desc: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("trxDatetime") var trxDatetime: Date?,
    @SerializedName("trxType") var trxType: String?,
    @SerializedName("walletRefId") var walletRefId: String?,
    @SerializedName("walletTrxId") var walletTrxId: String?
) : Serializable
