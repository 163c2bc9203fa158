/*
 * Gson-mapped wrapper around one posPaymentFromQRCode object, which is null if the response omits
 * it.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class POSPaymentCover(
    @SerializedName ("posPaymentFromQRCode") var posPaymentFromQRCode : PosPaymentFromQRCode?
) : Transporter(), Serializable
