/*
 * Carries a single redirect URL read from the key redirectUrl, or null when that key is absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FanBadgeInfoCover(@SerializedName("redirectUrl")
                             var redirectUrl: String?) : Transporter(), Serializable
