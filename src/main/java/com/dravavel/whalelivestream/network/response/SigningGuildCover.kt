/*
 * Carries a guild cover's description text and file URL, read by Gson from the JSON keys desc and
 * fileUrl.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SigningGuildCover(
    @SerializedName("desc") var desc: String?,
    @SerializedName("fileUrl") var fileUrl: String?,

    ) : Transporter(), Serializable {
}
