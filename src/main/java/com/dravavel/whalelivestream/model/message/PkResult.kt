package com.dravavel.whalelivestream.model.message

import java.io.Serializable
import l2.i.c.h0.b

/**
 * The "winner_channel_id" key is snake_case, unlike the camelCase keys in PkSetting.
 */
data class PkResult(
    @field:b("round")
    var round: Int?,
    @field:b("winner_channel_id")
    var winnerChannelId: String?,
): Serializable
