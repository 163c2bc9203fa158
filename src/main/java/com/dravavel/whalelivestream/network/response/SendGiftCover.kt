package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson model for the result of sending a gift: quantity sent, wallet balance, fan-join data and a
 * chat room badge, with every field nullable.
 */
data class SendGiftCover(
    @SerializedName("joinFans")
    var joinFans: JoinFans?,
    @SerializedName("qtySent")
    var qtySent: Int?,
    @SerializedName("walletBalance")
    var walletBalance: Double?,
    @SerializedName("chatRoomDisplayBadge")
    var chatRoomDisplayBadge: ChatRoomDisplayBadge?
    ): Transporter(),Serializable
