/*
 * Holds a title and URL pair parsed by Gson from a response; both may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CoinWebTopup(
        @SerializedName("title")
        var title: String?,
        @SerializedName("url")
        var url: String?
) : Serializable
