/*
 * Gson model of a member: an id plus a profile image URL. Missing keys stay null.
 */
package com.dravavel.whalelivestream.network.websocket.receive

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Member(
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("memberProfileUrl") var memberProfileUrl: String?
) : Serializable
