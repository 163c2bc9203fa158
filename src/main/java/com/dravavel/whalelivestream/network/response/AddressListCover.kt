/*
 * Response wrapping a ShippingAddresses list, left null when the JSON lacks the key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AddressListCover (
    @SerializedName("shippingAddresses")
    var shippingAddresses: List<ShippingAddresses>?
): Transporter(), Serializable
