package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing still compare both key and value, unlike toString.
 */
data class ReportType(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var value: String?
) : Serializable {
    // Displays only the value; empty when it is null.
    override fun toString(): String {
        return value?:""
    }
}
