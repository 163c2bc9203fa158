/*
 * Response model for an address string with a contact name and number, each left null when its key
 * is missing.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Address (
    @SerializedName("address")
    var address: String?,
    @SerializedName("contactName")
    var contactName :String?,
    @SerializedName("contactNo")
    var contactNo :String?
): Serializable
