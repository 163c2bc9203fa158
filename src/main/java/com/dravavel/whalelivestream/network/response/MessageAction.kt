/*
 * One action on a message: a type and a button label, both nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class MessageAction(
    var actionType: String? =null,
    var btnLabel:String? = null
):Serializable
