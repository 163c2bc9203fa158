/*
 * Carries username, password, forceLogin and device values for Gson to serialize.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, and forceLogin is sent as a string.
 */
data class LoginParam(
        @SerializedName("username")
        var username: String? = null,
        @SerializedName("password")
        var password: String? = null,
        @SerializedName("forceLogin")
        var forceLogin: String? = null,
        @SerializedName("device")
        var device: String? = null
) : Serializable
