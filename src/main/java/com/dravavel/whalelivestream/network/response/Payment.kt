/*
 * Gson-mapped payment entry with key, value, PaymentData and a selected flag that has no
 * @SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key for selected follows Gson's field naming policy.
 */
data class Payment(
    @SerializedName("data") var `data`: PaymentData?,
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: String?,
    var selected: Boolean
): Serializable
