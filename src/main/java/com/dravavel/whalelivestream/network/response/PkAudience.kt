/*
 * Gson-mapped PK audience entry with member id, profile name, image and level urls, and a nullable
 * Double point score.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PkAudience(
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("levelUrl")
    var levelUrl: String?,
    @SerializedName("memberId")
    var memberId: String?,
    @SerializedName("point")
    var point: Double?,
    @SerializedName("profileName")
    var profileName: String?
) : Serializable
