/*
 * Serializable description of a live-link connector: sender, nickname, avatar, media type
 * defaulting to video, uid and member ID.
 */
package com.dravavel.whalelivestream.model.message

import com.dravavel.whalelivestream.enumtype.LiveConnectMode
import java.io.Serializable

data class LiveLinkConnectorModel(var sender: String?,
                                  var nickName: String?,
                                  var avatarURL: String?,
                                  var mediaType: String? = LiveConnectMode.MODE_VIDEO.value,
                                  var uid: Long? = 0,
                                  var memberID: String?): Serializable
