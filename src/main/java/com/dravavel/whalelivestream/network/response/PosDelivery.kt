/*
 * Holds one delivery for a member, with a shipping address, a status and timestamps kept as
 * strings.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

/**
 * With no SerializedName, Gson matches JSON keys to these property names; version defaults to -1,
 * quantity to 0 and the rest to null.
 */
data class PosDelivery(

    var addBy: String? = null,

    var datetimeAdd: String? = null,

    var datetimeUpdate: String? = null,

    var deliveryId: String? = null,

    var memberId: String? = null,

    var shippingAddress: ShippingAddress? = null,

    var status: String? = null,

    var trxDatetime: String? = null,

    var updateBy: String? = null,

    var version: Int = -1,

    var quantity: Int = 0
) : Serializable
