/*
 * Maps one cart line from JSON: the product's identity, variant and image URL, its price with a
 * currency code, and its quantity.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Price parses as a Double and productQty as an Int; missing keys stay null.
 */
data class CartList(

	@field:SerializedName("currencyCode")
	var currencyCode: String?,

	@field:SerializedName("fileUrl")
	var fileUrl: String?,

	@field:SerializedName("price")
	var price: Double?,

	@field:SerializedName("productDetId")
	var productDetId: String?,

	@field:SerializedName("productName")
	var productName: String?,

	@field:SerializedName("productQty")
	var productQty: Int?,

	@field:SerializedName("variant")
	var variant: String?
) : Serializable
