/*
 * Pairs a member id with an action string; both are required, but either may be null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FollowParam(
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("action") var action: String?
): Serializable
