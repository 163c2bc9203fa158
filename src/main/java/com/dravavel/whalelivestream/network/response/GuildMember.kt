/*
 * Holds one entry of a guild's guildMembers array; a missing fans count reads as null, not zero.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GuildMember(
	@SerializedName("fans") var fans: Int?,
	@SerializedName("memberId") var memberId: String?,
	@SerializedName("profileName") var profileName: String?,
	@SerializedName("profileUrl") var profileUrl: String?
): Serializable
