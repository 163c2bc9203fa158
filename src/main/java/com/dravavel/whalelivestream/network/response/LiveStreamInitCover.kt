/*
 * A Gson-decoded response that bundles a Channel with the current member's role flags, mute and
 * block state, fan badge styling and default entry messages.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * memberIsAdmin, memberIsFans and memberIsSeniorAdmin arrive as Strings, while memberIsMuted and
 * memberIsBlocked are Booleans, so each kind needs its own checks. The null defaults apply only
 * when Kotlin code calls the constructor, because Gson can create the object without running it.
 */
data class LiveStreamInitCover(
    @SerializedName("channel")
    var channel: Channel?,
    @SerializedName("memberIsAdmin")
    var memberIsAdmin: String?,
    @SerializedName("levelUrl")
    var levelUrl: String?,
    @SerializedName("memberIsFans")
    var memberIsFans: String?,
    @SerializedName("memberIsSeniorAdmin")
    var memberIsSeniorAdmin: String?,
    @SerializedName("defaultEntryMessage")
    var defaultEntryMessage: ArrayList<String>?=null,
    @SerializedName("defaultEntryMessageCode")
    var defaultEntryMessageCode: String?=null,
    @SerializedName("fansBadgeUrl")
    var fansBadgeUrl: String?=null,
    @SerializedName("fansBadgeName")
    var fansBadgeName: String?=null,
    @SerializedName("fansBadgeTextColor")
    var fansBadgeTextColor: String?=null,
    @SerializedName("memberIsMuted")
    var memberIsMuted: Boolean?,
    @SerializedName("memberIsBlocked")
    var memberIsBlocked: Boolean?,
    @SerializedName("fanRoleUrl")
    var fanRoleUrl: String?=null,
    @SerializedName("hasGarneRo")
    var hasGarneRo: Boolean?,
    @SerializedName("showLeaderboard")
    var showLeaderboard: Boolean?,


    ) : Transporter(), Serializable
