/*
 * Gson reads checkout details into this class: an address, a currency code, the current balance,
 * cart product lines, a shipping fee and an uploadSlip flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle missing values; errorMsg and errorType arrive in
 * the same object as the checkout values.
 */
data class MerchantCheckoutData(
    @SerializedName("address")
    var address: Address?,
    @SerializedName("currencyCode")
    var currencyCode: String?,
    @SerializedName("currentBalance")
    var currentBalance: Double?,
    @SerializedName("productDetailList")
    var productDetailList: List<CartList>?,
    @SerializedName("shippingFee")
    var shippingFee: Double?,
    @SerializedName("uploadSlip")
    var uploadSlip: Boolean?,
    @SerializedName("errorMsg")
    var errorMsg: String?,
    @SerializedName("errorType")
    var errorType: String?
) : Serializable
