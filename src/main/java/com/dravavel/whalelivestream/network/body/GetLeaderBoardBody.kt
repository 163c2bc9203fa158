/*
 * Carries paging fields plus a type string and an owner id; all four are required arguments, each
 * may be null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetLeaderBoardBody (
    @SerializedName("page") var page:Int?,
    @SerializedName("pageSize") var pageSize:Int?,
    @SerializedName("type") var type:String?,
    @SerializedName("ownerId") var ownerId:String?
): Serializable
