/*
 * Response with a title, content and publishDate, which Gson parses as a Date using its configured
 * date format.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class Announcement (
    @SerializedName("content")
    var content: String?,
    @SerializedName("publishDate")
    var publishDate: Date?,
    @SerializedName("title")
    var title: String?
): Transporter(), Serializable
