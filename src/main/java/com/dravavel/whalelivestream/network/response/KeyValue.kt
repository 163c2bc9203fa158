/*
 * Pairs a key string with a value string read from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class KeyValue(
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: String?
) : Serializable {
    /**
     * Renders only the value and drops the key; a null value gives an empty string.
     */
    override fun toString(): String = value ?: ""
}
