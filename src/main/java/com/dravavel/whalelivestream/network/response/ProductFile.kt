/*
 * Wraps a single file URL that Gson reads from key fileUrl.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProductFile(
    @SerializedName("fileUrl")
    var fileUrl: String?
): Serializable
