/*
 * Request body for a coin payment with amount, currency code and transaction password.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The amount is a String, so this class does no numeric parsing.
 */
data class CoinPaymentParam(
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("transactionPassword")
    var transactionPassword: String?,
): Serializable
