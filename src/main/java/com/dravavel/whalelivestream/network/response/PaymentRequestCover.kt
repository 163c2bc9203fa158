/*
 * Gson-mapped list of payments and a total price, built on Transporter and Serializable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentRequestCover(
    @SerializedName("payments")
    var payments: ArrayList<Payment>?,
    @SerializedName("price")
    var price: Double?
) : Transporter(), Serializable
