/*
 * Carries issued payment data and a QR code type string on a Transporter response.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GPTIssuePaymentCover(

    @SerializedName("data")
    var data: GPTIssuePaymentData?,

    @SerializedName("qrCodeType")
    var qrCodeType: String?

) : Transporter(), Serializable
