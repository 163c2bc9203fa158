/*
 * Wraps one past search keyword that Gson reads from the keyword key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SearchHistory(
    @SerializedName("keyword")
    var keyword: String?
) : Serializable
