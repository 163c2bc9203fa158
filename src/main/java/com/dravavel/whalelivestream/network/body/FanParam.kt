/*
 * Names a fan member and a role for a JSON body; either may be left null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class FanParam(
    @SerializedName("fansMemberId") var fansMemberId: String? = null,
    @SerializedName("role") var role: String? = null
): Serializable
