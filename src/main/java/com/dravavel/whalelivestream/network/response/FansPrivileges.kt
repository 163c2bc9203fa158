/*
 * Carries a fan-privileges response covering whether the user is a fan, badge and profile details,
 * the fan total, a gift offer and a privilege list, each nested object parsed through its own
 * type.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null for the fans flag and totalFans as well as
 * for the nested objects.
 */
data class FansPrivileges (
    @SerializedName("description")
    var description : String?,
    @SerializedName("fans")
    var fans : Boolean?,
    @SerializedName("fansBadgeName")
    var fansBadgeName : String?,
    @SerializedName("fansGiftBO")
    var fansGiftBO : FansGiftBO?,
    @SerializedName("fansPrivilegesBOList")
    var fansPrivilegesBOList : List<FansPrivilegesBO>?,
    @SerializedName("infoWebView")
    var infoWebView : String?,
    @SerializedName("profileName")
    var profileName : String?,
    @SerializedName("profileUrl")
    var profileUrl : String?,
    @SerializedName("title")
    var title : String?,
    @SerializedName("totalFans")
    var totalFans : Int?
): Serializable
