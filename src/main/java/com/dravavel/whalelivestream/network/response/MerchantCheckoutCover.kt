/*
 * Transporter response that wraps checkout details under the JSON key data, which may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MerchantCheckoutCover(
    @SerializedName("data")
    var `data`: MerchantCheckoutData?
) : Transporter(), Serializable
