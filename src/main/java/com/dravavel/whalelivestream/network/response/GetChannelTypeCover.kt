/*
 * Models the channel-type response: a category list plus privacy, KYC and fan-badge fields.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The false default applies only to Kotlin constructor calls; with no no-arg constructor, Gson
 * skips it, so a missing fansBadgeExist key stays null.
 */
data class GetChannelTypeCover(
    @SerializedName("categoryList")
    var categoryList: List<ChannelTypeCategory>?,
    @SerializedName("privateLive")
    var privateLive: Boolean?,
    @SerializedName("kycStatus")
    var kycStatus: String?,
    @SerializedName("fansBadgeExist")
    var fansBadgeExist: Boolean? = false, // false
) : Transporter(), Serializable {

}
