/*
 * Names the member a message replies to, by member id and name.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable

data class ReplyToModel(
    var memberID: String?,
    var memberName: String?
): Serializable
