/*
 * Holds one merchant product parsed by Gson from a JSON response, with each property bound to its
 * JSON key through @SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key can leave null. Java serialization of an instance
 * also needs the ProductDetail and ProductFile list elements to be Serializable.
 */
data class MerchantProduct(
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("errorMsg")
    var errorMsg: String?,
    @SerializedName("errorType")
    var errorType: String?,
    @SerializedName("outOfStock")
    var outOfStock: Boolean?,
    @SerializedName("price")
    var price: Double?,
    @SerializedName("productDesc")
    var productDesc: String?,
    @SerializedName("productDetails")
    var productDetails: List<ProductDetail>?,
    @SerializedName("productFiles")
    var productFiles: List<ProductFile>?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("productUrl")
    var productUrl: String?
) : Serializable
