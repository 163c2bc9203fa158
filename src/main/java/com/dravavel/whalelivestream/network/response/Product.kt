/*
 * Product record that Gson reads from JSON, each property tied to its key by @SerializedName, and
 * Serializable for Java serialization.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * maxQty and point are Int, unitPrice is Double, and ids, codes and names are String; any absent
 * key leaves null.
 */
data class Product(
    @SerializedName("maxQty")
    var maxQty: Int?,
    @SerializedName("pdfFileName")
    var pdfFileName: String?,
    @SerializedName("pdfFileUrl")
    var pdfFileUrl: String?,
    @SerializedName("point")
    var point: Int?,
    @SerializedName("productCatId")
    var productCatId: String?,
    @SerializedName("productCode")
    var productCode: String?,
    @SerializedName("productDesc")
    var productDesc: String?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("unitPrice")
    var unitPrice: Double?
) : Serializable
