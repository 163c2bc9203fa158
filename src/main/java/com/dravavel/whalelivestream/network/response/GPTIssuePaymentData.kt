/*
 * Holds one issued payment as Gson parses it: fiatAmount with fiatCurrency, inAmt, outAmt, point
 * and totalAmount as nullable doubles, plus payer, payment, phone, product and remark strings.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GPTIssuePaymentData(

    @SerializedName("fiatAmount")
    var fiatAmount: Double?,

    @SerializedName("fiatCurrency")
    var fiatCurrency: String?,

    @SerializedName("inAmt")
    var inAmt: Double?,

    @SerializedName("outAmt")
    var outAmt: Double?,

    @SerializedName("payerId")
    var payerId: String?,

    @SerializedName("payerName")
    var payerName: String?,

    @SerializedName("paymentId")
    var paymentId: String?,

    @SerializedName("paymentMethod")
    var paymentMethod: String?,

    @SerializedName("paymentType")
    var paymentType: String?,

    @SerializedName("phoneNo")
    var phoneNo: String?,

    @SerializedName("point")
    var point: Double?,

    @SerializedName("product")
    var product: String?,

    @SerializedName("remark")
    var remark: String?,

    @SerializedName("totalAmount")
    var totalAmount: Double?

):Serializable
