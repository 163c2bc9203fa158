/*
 * Maps one wallet entry from JSON and is Java-serializable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The combined-name properties are read as sent, not built from name and currency.
 */
data class Wallet(
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("currencyWithName")
    var currencyWithName: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("nameWithCurrency")
    var nameWithCurrency: String?,
    @SerializedName("type")
    var type: Int?
) : Serializable
