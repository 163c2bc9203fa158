/*
 * Holds top-up message lines per language, read by Gson from the "en" and "zh" keys.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class TopUpMsg(
    @field:SerializedName("en")
    var en: ArrayList<String>?,


    @field:SerializedName("zh")
    var zh: ArrayList<String>?

) : Serializable
