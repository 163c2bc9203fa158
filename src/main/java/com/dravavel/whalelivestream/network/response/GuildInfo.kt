/*
 * Holds a guild's details parsed from JSON, with its members nested as GuildMember objects; every
 * field is nullable, so any key missing from the payload stays null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Serializable works only if the nested GuildMember elements are Serializable too, which they are.
 */
data class GuildInfo(
	@SerializedName("description") var description: String?,
	@SerializedName("displayId") var displayId: String?,
	@SerializedName("fileUrl") var fileUrl: String?,
	@SerializedName("guildId") var guildId: String?,
	@SerializedName("guildMembers") var guildMembers: List<GuildMember>?,
	@SerializedName("join") var join: String?,
	@SerializedName("memberCount") var memberCount: Int?,
	@SerializedName("name") var name: String?,
	@SerializedName("president") var president: String?
): Serializable
