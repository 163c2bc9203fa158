/*
 * Holds one fan-member record from a network response, covering badge, level and intimacy figures,
 * join date, profile details, role and the role options offered.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key named in its annotation, so a key missing from the
 * payload leaves that field null, and Serializable lets the record pass through Java
 * serialization.
 */
data class FansData (
    @SerializedName("fansBadgeTextCode")
    var fansBadgeTextCode : String?,
    @SerializedName("fansBadgeUrl")
    var fansBadgeUrl : String?,
    @SerializedName("fansMemberId")
    var fansMemberId : String?,
    @SerializedName("fansBadgeName")
    var fansBadgeName : String?,
    @SerializedName("intimacyValue")
    var intimacyValue : Int?,
    @SerializedName("joinDate")
    var joinDate : String?,
    @SerializedName("level")
    var level : Int?,
    @SerializedName("levelUrl")
    var levelUrl : String?,
    @SerializedName("profileName")
    var profileName : String?,
    @SerializedName("profilePicUrl")
    var profilePicUrl : String?,
    @SerializedName("role")
    var role : String?,
    @SerializedName("rolesOptions")
    var rolesOptions : List<String>?,
    @SerializedName("whaleliveId")
    var whaleliveId : String?
): Serializable
