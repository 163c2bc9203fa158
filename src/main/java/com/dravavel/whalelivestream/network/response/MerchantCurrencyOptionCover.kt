/*
 * Transporter response listing currency options as plain strings; the list may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MerchantCurrencyOptionCover(
    @SerializedName("currencyOptions")
    var currencyOptions: List<String>?
) : Transporter(), Serializable
