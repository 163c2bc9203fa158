/*
 * Describes one fan badge from a JSON list: id, name, text code, image URL, level, whether it is
 * worn, and intimacy progress.
 */
package com.dravavel.whalelivestream.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Intimacy counts and level arrive as strings, so any arithmetic or comparison must parse them to
 * numbers first.
 */
data class FansBadgeList(

		@field:SerializedName("currentIntimacy")
		var currentIntimacy: String?,

		@field:SerializedName("fansBadgeId")
		var fansBadgeId: String?,

		@field:SerializedName("fansBadgeName")
		var fansBadgeName: String?,

		@field:SerializedName("fansBadgeTextCode")
		var fansBadgeTextCode: String?,

		@field:SerializedName("fansBadgeUrl")
		var fansBadgeUrl: String?,

		@field:SerializedName("fansLevel")
		var fansLevel: String?,

		@field:SerializedName("nextLvlIntimacy")
		var nextLvlIntimacy: String?,

		@field:SerializedName("todayFansIntimacy")
		var todayFansIntimacy: String?,

		@field:SerializedName("todayMaxFansIntimacy")
		var todayMaxFansIntimacy: String?,

		@field:SerializedName("wearingBadge")
		var wearingBadge: Boolean?
) : Serializable
