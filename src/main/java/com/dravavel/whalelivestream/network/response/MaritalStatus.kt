/*
 * Gson reads this key and value pair from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MaritalStatus(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var value: String?
) : Serializable {
    /**
     * Shows value, or an empty string when value is null.
     */
    override fun toString(): String {
        return value ?: ""
    }
}
