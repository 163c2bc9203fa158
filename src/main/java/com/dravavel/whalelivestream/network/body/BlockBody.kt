/*
 * Request body that pairs an action string with the member it applies to.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Both values must be passed in because they have no defaults.
 */
data class BlockBody(
    @SerializedName("action")
    var action: String?,
    @SerializedName("memberId")
    var memberId: String?,
): Serializable
