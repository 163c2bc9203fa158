/*
 * Holds one member for a connection entry, read by Gson from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class VjConnect(
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("profileName") var profileName: String?,
    @SerializedName("profilePicUrl") var profilePicUrl: String?,
    @SerializedName("yunXinAccountId") var yunXinAccountId: String?,
    var isRequesting: Boolean = false,
    ) : Serializable {
}
