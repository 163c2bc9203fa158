/*
 * Carries one page of channels and banners from JSON, along with a success string, the nextPage
 * number and a showLeaderboard flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON stay null.
 */
data class ChannelsResponse(

	@field:SerializedName("channels")
	var channels: ArrayList<Channel>?,

	@field:SerializedName("success")
	var success: String?,

	@field:SerializedName("nextPage")
	var nextPage: Int?,

	@field:SerializedName("banners")
	var banners: ArrayList<Banner>?,
	@field:SerializedName("showLeaderboard")
	var showLeaderboard: Boolean?
) : Transporter(), Serializable
