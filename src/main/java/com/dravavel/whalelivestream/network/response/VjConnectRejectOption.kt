/*
 * Holds one reject option that Gson reads as data, key and value strings.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class VjConnectRejectOption(
    @SerializedName("data") var data: String?,
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: String?
) : Serializable {
    /**
     * Makes the option's text its value, or an empty string when value is null.
     */
    override fun toString(): String {
        return value ?: ""
    }
}
