/*
 * Gson fills this serializable PK mode entry from the JSON keys data, key and value, each of which
 * may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PkMode(

    @field:SerializedName("data")
    var `data`: PkData?,

    @field:SerializedName("key")
    var key: String?,

    @field:SerializedName("value")
    var value: String?

) : Serializable
