/*
 * Gson model for a list of SearchResult items plus totalRecords, a count that the list size does
 * not have to match.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class SearchResultCover(
    @SerializedName("searchResult")
    var searchResult: ArrayList<SearchResult>?,
    @SerializedName("totalRecords")
    var totalRecords: Int?
) : Transporter(), Serializable
