/*
 * Wraps a single MerchantProduct under the JSON key product, on top of the Transporter base.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MerchantProductDetailCover(
    @SerializedName("product")
    var product: MerchantProduct?
) : Transporter(), Serializable
