/*
 * Holds one reply message that Gson fills through the SerializedName keys. Every property is
 * nullable, so a key absent from the JSON leaves it null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Java serialization of an instance also writes the AttachedFile list, so AttachedFile must be
 * Serializable too.
 */
data class ReplyMessage(
    @SerializedName("attachedFile")
    var attachedFile: ArrayList<AttachedFile>?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("readStatus")
    var readStatus: String?,
    @SerializedName("replyDate")
    var replyDate: Date?,
    @SerializedName("replyId")
    var replyId: String?,
    @SerializedName("replySeq")
    var replySeq: Int?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("fromAdmin")
    var fromAdmin: Boolean?
) : Serializable
