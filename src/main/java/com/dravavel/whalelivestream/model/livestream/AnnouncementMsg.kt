/*
 * Holds announcement text in English (en) and Chinese (zh) as Gson reads it; either may be null.
 */
package com.dravavel.whalelivestream.model.livestream

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AnnouncementMsg(
        @SerializedName("en")
        var en: String?,
        @SerializedName("zh")
        var zh: String?
) : Serializable
