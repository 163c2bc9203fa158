/*
 * Serializable key/value pair that Gson fills from the JSON fields "key" and "value".
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var value: String?
) : Serializable {
    /**
     * Returns value, or an empty string when value is null, so key never shows.
     */
    override fun toString(): String {
        return value ?: ""
    }
}
