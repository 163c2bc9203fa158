/*
 * Gson-mapped payment option with price, currency, exchange rate, available balance, product id
 * and url. Every mapped field is nullable, and Gson leaves it null when the JSON omits it. The
 * selected flag has no SerializedName, so Gson matches it by its own field name. It is a non-null
 * Boolean.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentOption(
    @SerializedName("availableBalance")
    var availableBalance: Double?,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("currencyName")
    var currencyName: String?,
    @SerializedName("exchangeRate")
    var exchangeRate: Double?,
    @SerializedName("paymentMethod")
    var paymentMethod: String?,
    @SerializedName("paymentMethodDesc")
    var paymentMethodDesc: String?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("url")
    var url: String?,
    var selected: Boolean
) : Serializable
