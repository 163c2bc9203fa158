/*
 * Holds a user profile decoded by Gson from a server response, with each property bound by
 * @SerializedName to a JSON key such as identity_no, not to its Kotlin name. The birthday Date is
 * parsed by whatever date settings the Gson instance uses.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so a JSON object missing some keys still decodes,
 * leaving those properties null. Only currentRank has a default. Because the class is
 * Serializable, writing it with Java object serialization also writes the KeyValue items and
 * kycDescription, so those types must be serializable too or the write fails.
 */
data class ProfileCover(
    @SerializedName("birthday") var birthday: Date?,
    @SerializedName("profilePicture") var profilePicture: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("gender") var gender: String?,
    @SerializedName("bio") var bio: String?,
    @SerializedName("countryOptionList") var countryOptionList: ArrayList<KeyValue>?,
    @SerializedName("phoneNo") var phoneNo: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("whaleliveId") var whaleliveId: String?,
    @SerializedName("username") var username: String?,
    @SerializedName("requiredExpToNextRank") var requiredExpToNextRank: Double?,
    @SerializedName("currentRank") var currentRank: Int? = null,
    @SerializedName("currentExp") var currentExp: Double?,
    @SerializedName("rankDesc") var rankDesc: String?,
    @SerializedName("sendNotifComment") var sendNotifComment: Boolean?,
    @SerializedName("sendNotifFollower") var sendNotifFollower: Boolean?,
    @SerializedName("sendNotifFollowing") var sendNotifFollowing: Boolean?,
    @SerializedName("sendNotifLike") var sendNotifLike: Boolean?,
    @SerializedName("kycStatus") var kycStatus: String?,
    @SerializedName("kycRemark") var kycRemark: String?,
    @SerializedName("fullName") var fullName: String?,
    @SerializedName("identity_no") var identity_no: String?,
    @SerializedName("ic_front") var ic_front: String?,
    @SerializedName("ic_back") var ic_back: String?,
    @SerializedName("kycDescription") var kycDescription: KycDescription?,
) : Transporter(), Serializable
