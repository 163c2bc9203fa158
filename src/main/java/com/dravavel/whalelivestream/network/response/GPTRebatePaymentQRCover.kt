/*
 * Models the rebate QR response, pairing a balance and currency with the nested
 * GPTRebatePaymentData record.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The backquotes around data do not change the property name, so it still binds to the data key.
 */
data class GPTRebatePaymentQRCover(
    @SerializedName("balance")
    var balance: Double?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("data")
    var `data`: GPTRebatePaymentData?,
    @SerializedName("qrCodeType")
    var qrCodeType: String?
) : Transporter(), Serializable {

}
