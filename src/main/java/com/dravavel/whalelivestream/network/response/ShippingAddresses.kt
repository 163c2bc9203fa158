/*
 * Holds one saved address entry read by Gson from JSON, with addressId identifying it and every
 * property left null when its key is absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * defaultAddress and allowSelect are Boolean? rather than Boolean, so callers must tell null apart
 * from false.
 */
data class ShippingAddresses(
    @SerializedName("address") var address: String?,
    @SerializedName("addressId") var addressId: String?,
    @SerializedName("area") var area: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("countryCode") var countryCode: String?,
    @SerializedName("defaultAddress") var defaultAddress: Boolean?,
    @SerializedName("name") var name: String?,
    @SerializedName("phoneNo") var phoneNo: String?,
    @SerializedName("postCode") var postCode: String?,
    @SerializedName("state") var state: String?,
    @SerializedName("allowSelect") var allowSelect: Boolean?
) : Serializable
