/*
 * Gson-mapped response describing a fan badge's nickname, text colour, description, status text
 * and preview image.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null instead of failing the
 * parse.
 */
data class FansBadgeCover(

		@field:SerializedName("allowChange")
		var allowChange: Boolean?,

		@field:SerializedName("badgeNickname")
		var badgeNickname: String?,

		@field:SerializedName("badgeTextColor")
		var badgeTextColor: String?,

		@field:SerializedName("description")
		var description: String?,

		@field:SerializedName("statusDesc")
		var statusDesc: String?,

		@field:SerializedName("previewBadgeUrl")
		var previewBadgeUrl: String?

) : Transporter(), Serializable
