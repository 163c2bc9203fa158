/*
 * Groups Gift items under one category; the JSON key "category" fills categoryTitle and "list"
 * fills giftList.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GiftsList(
    @SerializedName("category") var categoryTitle: String?,
    @SerializedName("list") var giftList: List<Gift>?
) : Serializable
