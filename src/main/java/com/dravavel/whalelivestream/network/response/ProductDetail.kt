/*
 * Gson maps each named JSON key onto a nullable property of this product detail record.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Serializable lets instances pass through Java serialization; price and availableQty stay null,
 * not zero, when the JSON omits them.
 */
data class ProductDetail(
    @SerializedName("availableQty")
    var availableQty: Int?,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("fileUrl")
    var fileUrl: String?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("productDetId")
    var productDetId: String?,
    @SerializedName("selectedVariant")
    var selectedVariant: Boolean?,
    @SerializedName("variant")
    var variant: String?
): Serializable
