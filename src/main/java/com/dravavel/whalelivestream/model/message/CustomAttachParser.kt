package com.dravavel.whalelivestream.model.message

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

/**
 * The chat room's custom attachment parser, registered with NIM when the app starts. Every custom
 * message of the app (text, gifts, joins, links, lucky draws, PK and connect notices) travels as
 * the JSON that CustomMessageModel.toJson writes, so parsing is the reverse: the same fields are
 * read back into a CustomMessageModel, and the receivers read its type and content. Blank or
 * malformed JSON gives no attachment.
 */
class CustomAttachParser : MsgAttachmentParser {

    override fun parse(attach: String?): MsgAttachment? {
        if (attach.isNullOrBlank()) {
            return null
        }
        return try {
            Gson().fromJson(attach, CustomMessageModel::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }
}
