package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import l2.i.c.h0.b

/**
 * Every field is nullable, so readers must handle absent values; Java serialization also needs
 * whatever items, status and shippingAddress hold to be Serializable.
 */
data class ProductHistoryCover (

	@b("deliveryStatus") var deliveryStatus : String?,
	@b("deliveryStatusDesc") var deliveryStatusDesc : String? ,
	@b("docno") var docno : String?,
	@b("fullShippingAddress") var fullShippingAddress : String?,
	@b("grandTotal") var grandTotal : Double?,
	@b("items") var items : List<ProductHistory>?,
	@b("salesOrderId") var salesOrderId : String?,
	@b("status") var status : Any?,
	@b("totalPoint") var totalPoint : Int?,
	@b("trxDatetime") var trxDatetime : Date?,
	@b("shippingAddress") var shippingAddress : ShippingAddress?
) : Transporter(), Serializable
