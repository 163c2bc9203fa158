/*
 * Wraps one flag, read from the JSON key available, telling whether a phone number is available.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AvailablePhoneNumberCover(
    @SerializedName("available") var available: Boolean
): Transporter(), Serializable
