/*
 * Gson model of a broadcaster entry in a channel message. Each field is nullable, so a missing
 * JSON key leaves null.
 */
package com.dravavel.whalelivestream.network.websocket.receive

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BroadCaster(
    @SerializedName("agoraUuid") var agoraUuid: Int?,
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("memberProfileUrl") var memberProfileUrl: String?,
    @SerializedName("profileName") var profileName: String?
) : Serializable
