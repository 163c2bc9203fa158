/*
 * Holds claim fields that Gson fills from a JSON response, keyed by each SerializedName
 * annotation. Every field is a nullable var, so a key missing from the JSON leaves that field
 * null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable lets an instance pass through Java object serialization, and with no
 * serialVersionUID declared the JVM computes one from the class shape.
 */
data class Claims(
    @SerializedName("accesses") var accesses: List<String>?,
    @SerializedName("deviceName") var deviceName: String?,
    @SerializedName("exp") var exp: Int?,
    @SerializedName("id") var id: String?,
    @SerializedName("iss") var iss: String?,
    @SerializedName("jti") var jti: String?,
    @SerializedName("localeCode") var localeCode: String?,
    @SerializedName("sub") var sub: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("userAgent") var userAgent: String?,
    @SerializedName("username") var username: String?
) : Serializable
