/*
 * Holds a user session response parsed by Gson, with each @SerializedName string choosing the JSON
 * key that fills a nullable property, so absent keys leave null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Java serialization of an instance also requires the Claims value, when non-null, to be
 * Serializable.
 */
data class UserCover(
    @SerializedName("claims")
    var claims: Claims?,
    @SerializedName("notifAccId")
    var notifAccId: String?,
    @SerializedName("notifToken")
    var notifToken: String?,
    @SerializedName("refreshToken")
    var refreshToken: String?,
    @SerializedName("status")
    var status: String?,
    @SerializedName("token")
    var token: String?,
    @SerializedName("posterUrl")
    var posterUrl: String?,
    @SerializedName("posterDuration")
    var posterDuration: Long?
) : Transporter(), Serializable
