/*
 * Holds the searchResult list of BlocklistData entries that Gson parses from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BlocklistCover(
        @field:SerializedName("searchResult")
        var searchResult: List<BlocklistData>?
) : Transporter(), Serializable
