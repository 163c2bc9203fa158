/*
 * Carries product, detail, quantity, currency and address values for a merchant checkout,
 * serialized by Gson.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only addressId has a default (null), so it is the only argument that can be left out.
 */
data class MerchantCheckoutParam(
        @SerializedName("productId")
        var productId: String?,
        @SerializedName("productDetId")
        var productDetId: String?,
        @SerializedName("orderQty")
        var orderQty: Int?,
        @SerializedName("currencyCode")
        var currencyCode: String?,
        @SerializedName("addressId")
        var addressId: String? = null
) : Serializable
