/*
 * Holds a key/value pair with an Extra, parsed from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ChannelTypeCategory(
    @field:SerializedName("extra")
    var extra: Extra?,
    @field:SerializedName("key")
    var key: String?,
    @field:SerializedName("value")
    var value: String?
) : Serializable {
    /**
     * Shows only value, so a null value prints as an empty string, never "null".
     */
    override fun toString(): String {
        return value ?: ""
    }
}
