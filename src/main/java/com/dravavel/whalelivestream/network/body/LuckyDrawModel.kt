/*
 * Pairs a draw item with maxQty, both mapped by Gson to the annotated keys.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Both arguments are required but may be null.
 */
data class LuckyDrawModel(
        @SerializedName("luckyDrawItem")
        var luckyDrawItem: String?,
        @SerializedName("maxQty")
        var maxQty: Int?
) : Serializable
