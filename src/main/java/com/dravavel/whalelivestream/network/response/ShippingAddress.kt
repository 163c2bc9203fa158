/*
 * Holds one shipping address that Gson reads from a JSON response, each property bound to the key
 * in its @SerializedName; all are nullable, so an absent key leaves null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Keys here are postcode and contactNo, while ShippingAddresses reads postCode and phoneNo, so
 * each class only fills from JSON with its own spellings.
 */
data class ShippingAddress(
    @SerializedName("address") var address: String?,
    @SerializedName("address2") var address2: String?,
    @SerializedName("area") var area: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("contactName") var contactName: String?,
    @SerializedName("contactNo") var contactNo: String?,
    @SerializedName("countryCode") var countryCode: String?,
    @SerializedName("postcode") var postcode: String?,
    @SerializedName("state") var state: String?
) : Serializable
