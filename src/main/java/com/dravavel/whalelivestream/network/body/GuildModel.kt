/*
 * Holds a guild's id, name and join type; all three default to null, so it can be built without
 * arguments.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GuildModel(
    @SerializedName("guildId") var guildId: String? = null,
    @SerializedName("guildName") var guildName: String? = null,
    @SerializedName("joinType") var joinType: String? = null
):Serializable
