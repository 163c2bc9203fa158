/*
 * Carries a VJ connect response parsed by Gson: source and destination channel names, tokens and
 * numeric uids, plus profile, avatar and cover display data.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class VJConnectInfo(
    @SerializedName("avatarUrl")
    var avatarUrl: String?,
    @SerializedName("channelId")
    var channelId: String?,
    @SerializedName("coverPhotoUrl")
    var coverPhotoUrl: String?,
    @SerializedName("destChannelName")
    var destChannelName: String?,
    @SerializedName("destToken")
    var destToken: String?,
    @SerializedName("destUid")
    var destUid: Int?,
    @SerializedName("profileName")
    var profileName: String?,
    @SerializedName("srcChannelName")
    var srcChannelName: String?,
    @SerializedName("srcToken")
    var srcToken: String?,
    @SerializedName("srcUid")
    var srcUid: Int?,
    @SerializedName("uid")
    var uid: Int?,
    @SerializedName("whaleliveId")
    var whaleliveId: String?
):Serializable
