/*
 * Wraps a guild list response: Gson reads the data key into a list of GuildData and guildInfo into
 * a GuildInfo, each null when absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SigningGuildListCover(
    @SerializedName("data") var data: List<GuildData>?,
    @SerializedName("guildInfo") var guildInfo: GuildInfo?

    ) : Transporter(), Serializable {
}
