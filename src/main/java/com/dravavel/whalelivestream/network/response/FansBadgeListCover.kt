/*
 * Wraps the JSON fansBadgeList array as FansBadgeList entries.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * FansBadgeList is also Serializable, so the list serializes with this object.
 */
data class FansBadgeListCover(

		@field:SerializedName("fansBadgeList")
		var fansBadgeList: List<FansBadgeList>?

) : Transporter(), Serializable
