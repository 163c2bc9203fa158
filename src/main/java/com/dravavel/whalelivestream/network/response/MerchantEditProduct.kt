/*
 * Gson reads product data for editing into this class: id, name, price with its currency code, a
 * stock flag and a list of ProductDetail entries.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; price is a Double and its currency code is a separate string, and
 * errorMsg and errorType sit in the same object as the product.
 */
data class MerchantEditProduct(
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
    @SerializedName("productDetails")
    var productDetails: List<ProductDetail>?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("productName")
    var productName: String?
) : Serializable
