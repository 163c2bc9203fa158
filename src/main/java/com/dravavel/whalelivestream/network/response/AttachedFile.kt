/*
 * Carries a file's name and URL from JSON; a missing key leaves null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AttachedFile(
    @SerializedName("fileName") var fileName: String?,
    @SerializedName("fileUrl") var fileUrl: String?
): Serializable
