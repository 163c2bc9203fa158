/*
 * One message entry with its actions, text, publish date, read flag and image links.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists. The lists start empty rather
 * than null, and read starts false.
 */
data class MessageItem(
    var action: ArrayList<MessageAction> =ArrayList(),
    var content: String? = null,
    var messageId: String? = null,
    var publishDate: String? = null,
    var read: Boolean = false,
    var title: String? = null,

    var imageUrl: String? = null,

    var imageUrls: ArrayList<String> =ArrayList()


    ):Serializable{

}
