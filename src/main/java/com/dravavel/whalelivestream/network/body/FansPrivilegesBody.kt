/*
 * Wraps a single member id as a JSON body under memberId.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FansPrivilegesBody(
    @SerializedName("memberId") var memberId: String?
): Serializable
