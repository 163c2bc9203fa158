/*
 * Describes a fan gift offer from a response: descriptive text, an icon, a price kept as a string
 * and a nested Gift item.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FansGiftBO (
    @SerializedName("desc")
    var desc : String?,
    @SerializedName("icon")
    var icon : String?,
    @SerializedName("price")
    var price : String?,
    @SerializedName("item")
    var item : Gift?,
    @SerializedName("title")
    var title : String?
): Serializable
