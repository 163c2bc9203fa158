/*
 * Records one PK round's number and its winning channel id, which Gson maps from snake_case JSON
 * keys.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PkResult(
    @field:SerializedName("round")
    var round: Int?,
    @field:SerializedName("winner_channel_id")
    var winnerChannelId: String?,
): Serializable
