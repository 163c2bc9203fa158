package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Only entryMsg and entryMsgCode have defaults, so Gson skips the constructor and any absent field
 * ends up null. hasGarneRo and showLeaderboard therefore stay null, not false, when missing.
 */
data class CreateChannelCover(
        @SerializedName("entryMsg")
        var entryMsg: ArrayList<String>? = null,
        @SerializedName("entryMsgCode")
        var entryMsgCode: String? = null,
        @SerializedName("hasGarneRo")
        var hasGarneRo: Boolean?,
        @SerializedName("levelUrl")
        var levelUrl: String?,
        @SerializedName("liveStream")
        var liveStream: Channel?,
        @SerializedName("luckyDrawItem")
        var luckyDrawItem: String?,
        @SerializedName("maxQty")
        var maxQty: Int?,
        @SerializedName("spamDuration")
        var spamDuration: Long?,
        @SerializedName("topUpMsg")
        var topUpMsg: TopUpMsg?,
        @SerializedName("vjConnectRejectDesc")
        var vjConnectRejectDesc: String?,
        @SerializedName("vjConnectRejectOptions")
        var vjConnectRejectOptions: List<VjConnectRejectOption>?,
        @SerializedName("showLeaderboard")
        var showLeaderboard: Boolean?,
        ) : Transporter(), Serializable
