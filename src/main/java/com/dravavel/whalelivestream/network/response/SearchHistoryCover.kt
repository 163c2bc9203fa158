/*
 * Gson model for a list of SearchHistory entries under searchHistory, which is null when the key
 * is absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class SearchHistoryCover(
    @SerializedName("searchHistory")
    var searchHistory: ArrayList<SearchHistory>?
) : Transporter(), Serializable
