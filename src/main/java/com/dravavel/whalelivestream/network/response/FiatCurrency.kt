/*
 * Holds a key/value currency pair that Gson parses from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FiatCurrency(

    @SerializedName("key")
    var key: String?,

    @SerializedName("value")
    var value: String?

):Serializable{

    /**
     * Shows only the value, or an empty string when the value is null.
     */
    override fun toString(): String {
        return value?:""
    }
}
