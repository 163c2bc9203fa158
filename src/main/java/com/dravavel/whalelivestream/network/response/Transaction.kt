/*
 * Holds one wallet transaction decoded from JSON. Each property is bound to its JSON key by
 * @SerializedName and left nullable, so a key missing from the response leaves that property null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Implements Serializable, so it can be written with Java serialization; every property type,
 * including ArrayList and Date, is itself serializable, and trxDatetime is decoded into a Date
 * rather than kept as text.
 */
data class Transaction(
        @SerializedName("amount")
        var amount: Double?,
        @SerializedName("currencyCode")
        var currencyCode: String?,
        @SerializedName("desc")
        var desc: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("trxDatetime")
        var trxDatetime: Date?,
        @SerializedName("trxType")
        var trxType: String?,
        @SerializedName("walletRefId")
        var walletRefId: String?,
        @SerializedName("walletTrxId")
        var walletTrxId: String?,
        @SerializedName("bankSlipUrls")
        var bankSlipUrls: ArrayList<String>?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("statusDesc")
        var statusDesc: String?
): Serializable
