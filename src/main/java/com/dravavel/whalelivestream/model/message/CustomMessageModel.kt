/*
 * Carries a custom chat message as a NetEase IM MsgAttachment, with type, sender and live ID in
 * the constructor and optional extras, such as a gift, reply, fan badge, PK info or lucky draw, in
 * nullable body properties.
 */
package com.dravavel.whalelivestream.model.message

import com.dravavel.whalelivestream.network.response.Gift
import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

data class CustomMessageModel(var type: String?,
                              var senderID: String?,
                              var senderName: String?,
                              var senderAvatarURL: String?,
                              var whaleLiveID: String?): MsgAttachment {
    /**
     * Body properties sit outside the data class's equals, hashCode, copy and toString, so
     * messages differing only here compare equal.
     */
    var fanRoleURL : String? = null
    var levelURL : String? = null
    var connectorCover : ConnectorCover? = null
    var fansBadgeURL : String? = null
    var fansBadgeTextColor : String? = null
    var fansBadgeName : String? = null
    var entryMessageCode : String? = null
    var replyTo: ReplyToModel? = null
    var gift: Gift? = null
    var fansModel: FansModel? = null
    var vjPkInfoModel: VjPkInfoModel? = null
    var topUpMsg : String? = null
    var content: String? = null
    var luckyDrawModel: LuckyDrawModel? = null

    /**
     * Serializes the whole object with a default Gson, so null fields are omitted, and pretty does
     * not change the output.
     */
    override fun toJson(pretty: Boolean): String {
        val gson = Gson().toJson(this)
        return gson
    }

}
