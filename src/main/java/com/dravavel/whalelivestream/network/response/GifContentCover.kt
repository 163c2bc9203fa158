/*
 * Pairs a list of GIF content entries with latestVersion, the only non-nullable property in this
 * class.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GifContentCover(
    @SerializedName("data")
    var data: List<GifContentData>?,
    @SerializedName("latestVersion")
    var latestVersion: Int
) : Transporter(), Serializable
