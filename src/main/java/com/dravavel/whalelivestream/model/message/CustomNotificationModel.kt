/*
 * Describes a custom notification about a room, its sender, and a connect request's media type,
 * uid and member, with type defaulting to NotificationType.NONE and media to video.
 */
package com.dravavel.whalelivestream.model.message

import com.dravavel.whalelivestream.enumtype.LiveConnectMode
import com.dravavel.whalelivestream.enumtype.NotificationType
import java.io.Serializable

data class CustomNotificationModel(var type:String = NotificationType.NONE.value, var roomID: String?, var senderName: String?, var senderAvatar: String?,
                                   var mediaType: String? = LiveConnectMode.MODE_VIDEO.value, var uid: Long? = 0, var memberID: String?) :
    Serializable {

    /**
     * True only when type equals one of the five connect-VJ values: request, cancel, accept,
     * do-not-disturb or reject.
     */
    fun getIsVJConnect() : Boolean{
        if (type == NotificationType.REQUEST_CONNECTVJ.value || type == NotificationType.CANCEL_CONNECTVJ.value || type == NotificationType.ACCEPT_CONNECTVJ.value || type == NotificationType.DO_NOT_DISTURB_CONNECTVJ.value || type == NotificationType.REJECT_CONNECTVJ.value ){
            return true
        }else{
            return false
        }
    }

    /**
     * Body property outside equals, hashCode and copy, and independent of getIsVJConnect.
     */
    var isVJConnect = false
}
