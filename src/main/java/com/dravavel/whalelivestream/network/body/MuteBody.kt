/*
 * Gson body with an action, a channel ID and a member ID.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The property cid is written under the JSON key channelId, and there are no defaults, so all
 * three values must be passed.
 */
data class MuteBody(@SerializedName("action") var action:String?,@SerializedName("channelId") var cid:String?,@SerializedName("memberId") var memberId:String?): Serializable
