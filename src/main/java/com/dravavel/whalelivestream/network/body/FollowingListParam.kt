/*
 * Carries a member id plus page and pageSize for a paged request; all three must be passed, though
 * each may be null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FollowingListParam(
    @SerializedName("memberId") var memberId: String?,
    @SerializedName("page") var page: Int?,
    @SerializedName("pageSize") var pageSize: Int?
): Serializable
