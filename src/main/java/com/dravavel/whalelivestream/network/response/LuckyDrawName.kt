/*
 * Gson fills this class from the JSON keys en and zh, and either may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LuckyDrawName(
    @SerializedName("en")
    var en: String?,
    @SerializedName("zh")
    var zh: String?
) : Serializable
