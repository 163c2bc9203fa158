/*
 * Carries description text under the JSON keys en and zh; either may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class KycDescription(
    @SerializedName("en") var en: String?,
    @SerializedName("zh") var zh: String?
) : Serializable
