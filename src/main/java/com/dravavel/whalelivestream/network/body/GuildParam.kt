/*
 * Carries paging, guild and action values, each written by Gson under its @SerializedName key.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, and Gson leaves out null fields by default.
 */
data class GuildParam(
        @SerializedName("pageSize")
        var pageSize: Int? = null,
        @SerializedName("page")
        var page: Int? = null,
        @SerializedName("guildId")
        var guildId: String? = null,
        @SerializedName("action")
        var action: String? = null
) : Serializable
