/*
 * Request body carrying one badge identifier under the JSON key fansBadgeId.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class WearBadgeParam (
    @SerializedName("fansBadgeId")
    var fansBadgeId: String?
): Serializable
