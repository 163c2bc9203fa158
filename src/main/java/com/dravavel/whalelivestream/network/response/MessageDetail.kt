/*
 * Message text in one language, mapped by Gson: title, content and redirect URL, with every field
 * nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MessageDetail(
	@SerializedName("content")
	var content: String?,

	@SerializedName("languageCode")
	var languageCode: String?,

	@SerializedName("title")
	var title: String?,

	@SerializedName("redirectUrl")
	var redirectUrl: String?
):Serializable
