/*
 * Wraps one GuildInfo under the key guildInfo and extends Transporter.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GuildInfoCover(
    @SerializedName("guildInfo") var guildInfo: GuildInfo?
) : Transporter(), Serializable
