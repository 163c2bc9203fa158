/*
 * Request body for an address book entry, turned into JSON keys by Gson through the SerializedName
 * names.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field may be null. defaultAddress starts as false rather than null, so an entry built with
 * no arguments still carries a false flag.
 */
data class AddressBookParam(
    @SerializedName("addressId")
    var addressId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phoneNo")
    var phoneNo: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("postCode")
    var postCode: String? = null,
    @SerializedName("area")
    var area: String? = null,
    @SerializedName("defaultAddress")
    var defaultAddress: Boolean? = false,
) : Serializable
