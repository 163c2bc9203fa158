/*
 * Holds one country entry parsed by Gson as a key, a value and extra data.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Country(
        @SerializedName("key")
        var key: String?,
        @SerializedName("value")
        var value: String?,
        @SerializedName("extra")
        var extra: com.dravavel.whalelivestream.network.response.Extra?
) : Serializable {
    /**
     * Shows the value, or an empty string when value is null.
     */
    override fun toString(): String {
        return value ?: ""
    }
}
