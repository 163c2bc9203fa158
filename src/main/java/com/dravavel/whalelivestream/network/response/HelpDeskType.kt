/*
 * Holds one ticket type option as a key with a display value and optional Extra.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class HelpDeskType(
	@SerializedName("extra") var extra: Extra?,
	@SerializedName("key") var key: String?,
	@SerializedName("value") var value: String?
): Serializable{
	/**
	 * Shows value alone wherever the object is turned into text, and an empty string when it is
	 * null.
	 */
	override fun toString(): String {
		return value?:""
	}
}
