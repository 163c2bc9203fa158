/*
 * Gson maps a JSON object with the keys itemName and luckyDrawName onto this class, and either
 * field may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LuckyDrawMsg(
    @SerializedName("itemName")
    var itemName: ItemName?,
    @SerializedName("luckyDrawName")
    var luckyDrawName: LuckyDrawName?
) : Serializable
