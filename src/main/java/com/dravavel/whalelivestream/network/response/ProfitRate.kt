/*
 * Gson-mapped key/value pair whose value serves as its display label.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProfitRate(
    @SerializedName("key")
    var key: String?,

    @SerializedName("value")
    var value: String?
) : Serializable {
    /**
     * Returns the value, or an empty string when it is null, never the text "null".
     */
    override fun toString(): String = value ?: ""
}
