/*
 * Holds one QR-code payment record that Gson fills from JSON, binding each property to the key
 * named in its @SerializedName, so renaming a property leaves the JSON key unchanged.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the JSON stays null; amounts and balance
 * are Double while currencyRate and both dates stay String.
 */
data class PosPaymentFromQRCode(
    @SerializedName("availableBalance")
    var availableBalance: Double?,
    @SerializedName("currencyRate")
    var currencyRate: String?,
    @SerializedName("issueBy")
    var issueBy: String?,
    @SerializedName("paymentId")
    var paymentId: String?,
    @SerializedName("receiverId")
    var receiverId: String?,
    @SerializedName("sender")
    var sender: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("totalAmount")
    var totalAmount: Double?,
    @SerializedName("transactionAmount")
    var transactionAmount: Double?,
    @SerializedName("transactionPassword")
    var transactionPassword: String?,
    @SerializedName("trxDate")
    var trxDate: String?,
    @SerializedName("trxUpdatedDate")
    var trxUpdatedDate: String?,
    @SerializedName("walletType")
    var walletType: String?
) : Serializable
