/*
 * A Gson-decoded response holding an item string and an integer maxQty; each is null when its key
 * is absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LuckyDrawCover(
    @SerializedName("item")
    var item: String?,
    @SerializedName("maxQty")
    var maxQty: Int?
) : Transporter(), Serializable
