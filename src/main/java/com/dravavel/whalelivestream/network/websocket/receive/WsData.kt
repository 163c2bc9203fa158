/*
 * Gson-mapped websocket message holding a channel's broadcaster, member list, counters and PK
 * pairing data, where each JSON key matches its field name.
 */
package com.dravavel.whalelivestream.network.websocket.receive

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only point has a default, so every other constructor argument must be passed when this is built
 * in code.
 */
data class WsData(
    @SerializedName("broadCaster")
    var broadCaster: BroadCaster?,

    @SerializedName("channelId")
    var channelId: String?,

    @SerializedName("memberList")
    var memberList: ArrayList<Member>,

    @SerializedName("point")
    var point: Double? = null,

    @SerializedName("view")
    var view: Integer?,

    @SerializedName("fans")
    var fans: Integer?,

    @SerializedName("follower")
    var follower: Integer?,

    @SerializedName("pkChannelId")
    var pkChannelId: String?,

    @SerializedName("pkModelData")
    var pkModelData: ArrayList<PkModelData>?
) : Serializable
