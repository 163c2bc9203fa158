/*
 * Carries one guild's details as Gson reads them from a response. Every field is nullable, and the
 * class is Serializable so it can be written with Java serialization.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GuildData(
    @SerializedName("description") var description: String?,
    @SerializedName("displayId") var displayId: String?,
    @SerializedName("fileUrl") var fileUrl: String?,
    @SerializedName("guildId") var guildId: String?,
    @SerializedName("join") var join: String?,
    @SerializedName("memberCount") var memberCount: Int?,
    @SerializedName("name") var name: String?
) : Serializable
