/*
 * Gson fills this record of a product line, mapping each named JSON key to a nullable property.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * subTotalPrice is read as sent and is not worked out here from quantity and unitPrice; any
 * missing number stays null.
 */
data class ProductHistory(
    @SerializedName("point")
    var point: Int?,
    @SerializedName("productCode")
    var productCode: String?,
    @SerializedName("productDesc")
    var productDesc: String?,
    @SerializedName("productId")
    var productId: String?,
    @SerializedName("productName")
    var productName: String?,
    @SerializedName("quantity")
    var quantity: Int?,
    @SerializedName("subTotalPrice")
    var subTotalPrice: Double?,
    @SerializedName("unitPrice")
    var unitPrice: Double?
): Serializable
