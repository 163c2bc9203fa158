/*
 * Holds one message entry that Gson reads from JSON, along with the page and pageSize paging
 * values. Every property is nullable, so keys missing from the payload stay null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class MessageTabItem(
        @SerializedName("directToMemberId") var directToMemberId: String?,
        @SerializedName("imageUrl") var imageUrl: String?,
        @SerializedName("memberId") var memberId: String?,
        @SerializedName("messageId") var messageId: String?,
        @SerializedName("messageType") var messageType: String?,
        @SerializedName("page") var page: Int?,
        @SerializedName("pageSize") var pageSize: Int?,
        @SerializedName("publishDate") var publishDate: String?,
        @SerializedName("messageDetails") var messageDetails: ArrayList<MessageDetail>?,
        var messageDetail: MessageDetail?
) : Serializable
