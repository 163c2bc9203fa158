/*
 * Pairs the current channel's id with the opposing channel's id, both nullable.
 */
package com.dravavel.whalelivestream.model.livestream

import java.io.Serializable

data class PkAudienceModel(
        var currentChannelId: String?,
        var oppositeChannelId: String?
):Serializable
