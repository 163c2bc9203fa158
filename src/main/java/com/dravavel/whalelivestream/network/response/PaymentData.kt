/*
 * Gson-mapped response that holds the list of payment options found under the JSON key "method".
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("method")
    var method: ArrayList<PaymentOption>?
) : Serializable
