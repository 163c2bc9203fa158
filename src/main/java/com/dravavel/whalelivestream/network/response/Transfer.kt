/*
 * Holds one transfer record decoded from JSON, with each nullable property bound to its JSON key
 * by @SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Unlike Transaction, trxDatetime stays a raw String here, so any date parsing falls to callers;
 * totalAmount is taken as sent, not computed from amount and adminFee.
 */
data class Transfer(
        @SerializedName("adminFee")
        var adminFee: Double?,
        @SerializedName("amount")
        var amount: Double?,
        @SerializedName("coinAddress")
        var coinAddress: String?,
        @SerializedName("cryptoType")
        var cryptoType: String?,
        @SerializedName("docno")
        var docno: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("totalAmount")
        var totalAmount: Double?,
        @SerializedName("trxDatetime")
        var trxDatetime: String?,
        @SerializedName("withdrawId")
        var withdrawId: String?
): Serializable
