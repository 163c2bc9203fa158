/*
 * Holds an item's name under en and zh, both nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ItemName(
	@SerializedName("en") var en: String?,
	@SerializedName("zh") var zh: String?
): Serializable
