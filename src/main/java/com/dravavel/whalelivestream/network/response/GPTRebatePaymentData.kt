/*
 * Holds the payment record nested under the data key of the rebate QR response, with amounts read
 * from JSON numbers into nullable Doubles.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * A numeric string such as "1.5" still parses into an amount field, but a non-numeric string there
 * makes Gson throw instead of yielding null.
 */
data class GPTRebatePaymentData(
    @SerializedName("fiatAmount")
    var fiatAmount: Double?,
    @SerializedName("fiatCurrency")
    var fiatCurrency: String?,
    @SerializedName("inAmt")
    var inAmt: Double?,
    @SerializedName("inAmtRate")
    var inAmtRate: Double?,
    @SerializedName("outAmt")
    var outAmt: Double?,
    @SerializedName("paymentId")
    var paymentId: String?,
    @SerializedName("paymentType")
    var paymentType: String?,
    @SerializedName("point")
    var point: Double?,
    @SerializedName("product")
    var product: String?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("totalAmount")
    var totalAmount: Double?
) : Serializable {

}
