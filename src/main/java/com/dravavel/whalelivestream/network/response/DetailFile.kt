/*
 * Pairs a file URL with its type string; both are nullable and mapped from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DetailFile(
    @SerializedName("fileUrl")
    var fileUrl: String?,
    @SerializedName("type")
    var type: String?
):Serializable
