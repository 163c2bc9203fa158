/*
 * Holds one live channel's details as decoded from a JSON response by Gson, with every property
 * mutable and almost all nullable, so callers can fill in or patch fields after parsing. Being
 * Serializable, the whole object, including its nested connect, PK and top-up values, can be
 * written with Java serialization, which succeeds only if those nested values are serializable
 * too.
 */
package com.dravavel.whalelivestream.network.response

import com.dravavel.whalelivestream.model.message.VjPkInfoModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Channel(
    @SerializedName("accumulateView")
    var accumulateView: Int? = 0,
    @SerializedName("avatarUrl")
    var avatarUrl: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("channelId")
    var channelId: String? = null,
    @SerializedName("coverUrl")
    var coverUrl: String? = null,
    @SerializedName("fansBadgeName")
    var fansBadgeName: String? = null,
    @SerializedName("following")
    var following: Boolean? = false,
    @SerializedName("liveUrl")
    var liveUrl: String? = null,
    @SerializedName("localizeCategory")
    var localizeCategory: String? = null,
    @SerializedName("memberId")
    var memberId: String? = null,
    @SerializedName("msg")
    var msg: Any? = null,
    @SerializedName("privateLive")
    var privateLive: Boolean? = false,
    @SerializedName("profileName")
    var profileName: String? = null,
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("totalPoint")
    var totalPoint: Double? = 0.0,
    @SerializedName("whaleLiveId")
    var whaleLiveId: String? = null,
    var isEmpty: Boolean = false,
    var levelUrl: String? = null,
    var defaultEntryMessage: ArrayList<String>? = null,
    var defaultEntryMsgCode: String? = null,
    var audienceFansBadgeUrl: String? = null,
    var audienceFansBadgeName: String? = null,
    var audienceFansBadgeTextColor: String? = null,
    var memberIsMuted: Boolean? = null,
    var spamDuration: Long? = 0,
    var topUpMsg: TopUpMsg? = null,
    var fanRoleUrl: String? = null,
    var hasGarneRo: Boolean? = false,
    var showLeaderboard: Boolean? = false,
    @SerializedName("agoraToken")
    var agoraToken: String? = null,
    @SerializedName("userAgoraUid")
    var userAgoraUid: Int? = null,
    @SerializedName("channelName")
    var channelName: String? = null,
    @SerializedName("vjAgoraUid")
    var vjAgoraUid: Int? = null,
    @SerializedName("vjConnectInfo")
    var vjConnectInfo: ArrayList<VJConnectInfo>? = null,
    @SerializedName("vjPkInfo")
    var vjPkInfo: VjPkInfoModel? = null,
    @SerializedName("liveStreamType")
    var liveStreamType: String? = null
) : Serializable
