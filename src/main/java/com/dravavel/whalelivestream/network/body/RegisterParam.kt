/*
 * Gson body gathering username, phoneno, verifyCode, password, email and gender under JSON keys
 * that match the property names.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be created empty and filled field by field
 * through its var properties, and it also implements Serializable.
 */
data class RegisterParam(@SerializedName("username") var username: String?=null,
                         @SerializedName("phoneno") var phoneno: String?=null,
                         @SerializedName("verifyCode") var verifyCode: String?=null,
                         @SerializedName("password") var password: String?=null,
                         @SerializedName("email") var email: String?=null,
                         @SerializedName("gender") var gender: String?=null): Serializable
