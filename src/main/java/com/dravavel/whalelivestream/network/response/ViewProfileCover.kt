/*
 * Holds one member's profile as Gson reads it from JSON, with each property bound to a key through
 * @SerializedName. Every property is nullable, so a key that is absent from the response leaves
 * its property null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The JSON key blocking fills the property blocked, and blockBy is a separate flag. Point totals
 * arrive as strings, while follower and following counts arrive as integers.
 */
data class ViewProfileCover(
    @SerializedName("profileName") var profileName: String?,
    @SerializedName("whaleliveId") var whaleliveId: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("receivedPoint") var receivedPoint: String?,
    @SerializedName("profilePic") var profilePic: String?,
    @SerializedName("following") var following: Boolean?,
    @SerializedName("channel") var channel: Channel?,
    @SerializedName("profileBio") var profileBio: String?,
    @SerializedName("followerCount") var followerCount: Int?,
    @SerializedName("followingCount") var followingCount: Int?,
    @SerializedName("sentPoint") var sentPoint: String?,
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("blocking") var blocked: Boolean?,
    @SerializedName("levelUrl") var levelUrl: String?,
    @SerializedName("countryName") var countryName: String?,
    @SerializedName("blockBy") var blockBy: Boolean?,
    @SerializedName("actionOptions") var actionOptions: ArrayList<String>?,
    @SerializedName("yunXinAccountId") var yunXinAccountId: String?
) : Transporter(), Serializable {
}
