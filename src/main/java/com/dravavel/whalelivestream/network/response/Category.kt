/*
 * Pairs a category name with its categoryId, both nullable strings that Gson reads from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Category(

	@field:SerializedName("category")
	var category: String?,

	@field:SerializedName("categoryId")
	var categoryId: String?
) : Serializable
