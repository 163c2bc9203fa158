/*
 * Groups a flag, a product, a list of messages, a delivery record and a country list. Every field
 * is nullable and defaults to null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

data class PosDeliveryCover (
    var flag : String? = null,
    var `data` : Product? = null,
    var messages : ArrayList<String>? = null,
    var posDelivery: PosDelivery? = null,
    var countryList : ArrayList<Country>? = null
): Serializable
