/*
 * Holds one order record built from JSON, with each property bound to its key by @SerializedName;
 * every field is nullable, so a key missing from the payload leaves that property null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Java serialization of an instance succeeds only if the nested ProductHistory items,
 * ShippingAddress and whatever object status holds are serializable as well.
 */
data class ProductHistoryCover (

	@SerializedName("deliveryStatus") var deliveryStatus : String?,
	@SerializedName("deliveryStatusDesc") var deliveryStatusDesc : String? ,
	@SerializedName("docno") var docno : String?,
	@SerializedName("fullShippingAddress") var fullShippingAddress : String?,
	@SerializedName("grandTotal") var grandTotal : Double?,
	@SerializedName("items") var items : List<ProductHistory>?,
	@SerializedName("salesOrderId") var salesOrderId : String?,
	@SerializedName("status") var status : Any?,
	@SerializedName("totalPoint") var totalPoint : Int?,
	@SerializedName("trxDatetime") var trxDatetime : Date?,
	@SerializedName("shippingAddress") var shippingAddress : ShippingAddress?
) : Transporter(), Serializable
