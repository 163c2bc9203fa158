/*
 * Key/value pair that Gson reads from JSON through @SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Prefix(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var value: String?
) : Serializable {
    /**
     * Returns only value, or an empty string when it is null.
     */
    override fun toString(): String {
        return  value ?: ""
    }
}
