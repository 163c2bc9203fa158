/*
 * Gson-mapped key/value pair; unlike PaymentMethod, it keeps the default data-class toString.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PkDuration(
    @SerializedName("key")
    var key: String?,
    @SerializedName("value")
    var value: String?
) : Serializable
