/*
 * Describes a fans badge for the chat room: its name, a text code and an image URL, all nullable
 * strings read from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ChatRoomDisplayBadge(

	@field:SerializedName("fansBadgeName")
	var fansBadgeName: String?,

	@field:SerializedName("fansBadgeTextCode")
	var fansBadgeTextCode: String?,

	@field:SerializedName("fansBadgeUrl")
	var fansBadgeUrl: String?
) : Serializable
