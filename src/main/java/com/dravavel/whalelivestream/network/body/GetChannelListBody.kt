/*
 * Carries a page number, an integer status and a category; its paging key is pageNo, not page.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetChannelListBody(
    @SerializedName("pageNo") var pageNo:Int?,
    @SerializedName("status") var status:Int?,
    @SerializedName("category") var category:String?
): Serializable
