/*
 * Carries a channel, item name and draw quantity for Gson to serialize.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so every argument must be passed, even if it is null.
 */
data class LuckyDrawBody(
   @SerializedName("channelId")
   var channelId: String?,
   @SerializedName("itemName")
   var itemName: String?,
   @SerializedName("currentDrawQty")
   var currentDrawQty: Int?

) : Serializable
