/*
 * Holds one gift item as Gson reads it from a network response. Each property is a mutable
 * nullable var tied to its JSON key by @SerializedName. The class implements Serializable so
 * instances can be written with Java serialization.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the JSON keys, not the Kotlin names, so the "qty" key fills quantity. Only itemId
 * has no default, so Kotlin callers must always pass it. combo defaults to false and the other
 * properties default to null.
 */
data class Gift(
    @SerializedName("animationDownloadUrl") var animationDownloadUrl: String? = null,
    @SerializedName("animationUrl") var animationUrl: String? = null,
    @SerializedName("channelId") var channelId: String? = null,
    @SerializedName("customizeQuantity") var customizeQuantity: ArrayList<String>? = null,
    @SerializedName("combo") var combo: Boolean? = false,
    @SerializedName("fileName") var fileName: String? = null,
    @SerializedName("imageId") var imageId: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("itemDescription") var itemDescription: String? = null,
    @SerializedName("itemId") var itemId: String?,
    @SerializedName("itemTitle") var itemTitle: String? = null,
    @SerializedName("itemInfo") var itemInfo: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("nameList") var nameList: NameList? = null,
    @SerializedName("price") var price: Double? = null,
    @SerializedName("qty") var quantity: Int? = null,
    @SerializedName("sendTo") var sendTo: String? = null,
    @SerializedName("seq") var seq: Int? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: Int? = null,
) : Serializable
