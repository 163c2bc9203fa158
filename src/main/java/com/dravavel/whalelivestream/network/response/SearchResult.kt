/*
 * One search match that Gson maps from JSON: a member's ids, picture URL, name, and follow and
 * live flags.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so callers must handle null as well as false.
 */
data class SearchResult(
    @SerializedName("following")
    var following: Boolean?,
    @SerializedName("memberId")
    var memberId: String?,
    @SerializedName("profilePicUrl")
    var profilePicUrl: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("whaleliveId")
    var whaleliveId: String?,
    @SerializedName("onLive")
    var onLive: Boolean?
) : Serializable
