/*
 * Gson-mapped key/value entry with an extra data string; each field stays null when missing.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("data") var data: String?,
    @SerializedName("key") var key: String?,
    @SerializedName("value") var value: String?
):Serializable
