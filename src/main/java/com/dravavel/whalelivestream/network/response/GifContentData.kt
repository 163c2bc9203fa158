/*
 * Describes one GIF content entry by imageId, version and two animation URLs; unlike the cover
 * types, it does not extend Transporter.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GifContentData(
    @SerializedName("animationDownloadUrl")
    var animationDownloadUrl: String?,
    @SerializedName("animationUrl")
    var animationUrl: String?,
    @SerializedName("version")
    var version: Int?,
    @SerializedName("imageId")
    var imageId: String?
):Serializable
