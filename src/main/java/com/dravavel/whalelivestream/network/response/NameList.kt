/*
 * Holds one name as two nullable texts, under the JSON keys en and zh.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class NameList(
        @SerializedName("en") var en: String?,
        @SerializedName("zh") var zh: String?
) : Serializable
