/*
 * Summary row for one product in a listing, parsed by Gson. Unlike MerchantProduct, it carries a
 * single fileUrl and no details, files or stock flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MerchantProductList(
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("fileUrl")
    var fileUrl: String?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("price")
    var price: Double?
) : Serializable
