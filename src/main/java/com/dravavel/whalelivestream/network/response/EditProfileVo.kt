/*
 * Carries a user's name, IC number and bank details, all as strings mapped from same-named JSON
 * keys.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a key missing from the response leaves that field null.
 */
data class EditProfileVo(
    @SerializedName("bankAccountName")
    var bankAccountName: String?,
    @SerializedName("bankAccountNo")
    var bankAccountNo: String?,
    @SerializedName("bankBranch")
    var bankBranch: String?,
    @SerializedName("bankName")
    var bankName: String?,
    @SerializedName("bankVerifyStatus")
    var bankVerifyStatus: String?,
    @SerializedName("fullName")
    var fullName: String?,
    @SerializedName("icno")
    var icno: String?
):Serializable
