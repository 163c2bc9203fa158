/*
 * Holds badge, level, title and description text mapped by Gson from same-named JSON keys, and
 * implements Serializable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, even fansLevel, so a missing key leaves null.
 */
data class JoinFans(
    @SerializedName("description") var description: String?,
    @SerializedName("fansBadgeName") var fansBadgeName: String?,
    @SerializedName("fansBadgeTextCode") var fansBadgeTextCode: String?,
    @SerializedName("fansBadgeUrl") var fansBadgeUrl: String?,
    @SerializedName("fansLevel") var fansLevel: String?,
    @SerializedName("title") var title: String?
) : Serializable
