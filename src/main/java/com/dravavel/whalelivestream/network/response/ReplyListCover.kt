/*
 * Gson-mapped response wrapping a help desk reply list; both the list and its entries may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ReplyListCover(

    @SerializedName("helpDeskReplyList")
    var helpDeskReplyList: List<ReplyMessage?>?
) :Transporter(), Serializable
