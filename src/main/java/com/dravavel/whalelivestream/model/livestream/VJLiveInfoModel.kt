/*
 * Collects a VJ session's figures: start time, highest audience count, received gifts, chat room
 * info, and fans and follower counts. Defaults give zero, an empty list and nulls, so it can be
 * built with no arguments.
 */
package com.dravavel.whalelivestream.model.livestream

import com.dravavel.whalelivestream.network.response.Gift
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo

import java.io.Serializable

data class VJLiveInfoModel(
        var startTimeStamp: Long = 0L,
        var maxAudienceCount: Int = 0,
        var receivedGift: ArrayList<Gift> = arrayListOf(),
        var roomInfo: ChatRoomInfo? = null,
        var fans: Int? = null,
        var follower: Int? = null
) : Serializable
