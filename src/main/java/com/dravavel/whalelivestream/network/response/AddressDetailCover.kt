/*
 * Response model for one address record: street, area, city, state, post code and country code,
 * plus name, phone, a default flag and a country list.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this object succeeds only if each Country in countryList is itself
 * serializable.
 */
data class AddressDetailCover (
    @SerializedName("address")
    var address: String?,
    @SerializedName("addressId")
    var addressId: String?,
    @SerializedName("area")
    var area: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("countryCode")
    var countryCode: String?,
    @SerializedName("countryList")
    var countryList: List<Country>?,
    @SerializedName("defaultAddress")
    var defaultAddress: Boolean?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("phoneNo")
    var phoneNo: String?,
    @SerializedName("postCode")
    var postCode: String?,
    @SerializedName("state")
    var state: String?
): Transporter(), Serializable
