/*
 * Holds one coin package parsed by Gson: amount, price, exchange rate and currency codes, plus a
 * selected flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * selected carries no annotation, so Gson matches it by its field name.
 */
data class CoinPackage(
        @SerializedName("currencyCode")
        var currencyCode: String?,
        @SerializedName("exchangeRate")
        var exchangeRate: Double?,
        @SerializedName("fiatCurrency")
        var fiatCurrency: String?,
        @SerializedName("packageAmt")
        var packageAmt: Int?,
        @SerializedName("price")
        var price: Double?,
        var selected: Boolean
) : Serializable
