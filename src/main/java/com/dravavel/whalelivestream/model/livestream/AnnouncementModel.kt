/*
 * Holds one announcement as Gson maps it from JSON, each property bound to the same-named key:
 * localized message text, colors, channel and live identifiers, a cover and avatar, and HTTP, HLS
 * and RTMP pull URLs for the stream. Every field is nullable, so a missing key leaves null, and
 * Serializable lets the object, with its nested AnnouncementMsg, be passed in an Intent or Bundle.
 */
package com.dravavel.whalelivestream.model.livestream

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AnnouncementModel(
        @SerializedName("announcementMsg")
        var announcementMsg: AnnouncementMsg?,
        @SerializedName("backgroundColor")
        var backgroundColor: String?,
        @SerializedName("channelId")
        var channelId: String?,
        @SerializedName("coverUrl")
        var coverUrl: String?,
        @SerializedName("hlsPullUrl")
        var hlsPullUrl: String?,
        @SerializedName("httpPullUrl")
        var httpPullUrl: String?,
        @SerializedName("privateLive")
        var privateLive: String?,
        @SerializedName("profileName")
        var profileName: String?,
        @SerializedName("rtmpPullUrl")
        var rtmpPullUrl: String?,
        @SerializedName("textColor")
        var textColor: String?,
        @SerializedName("vjAvatarUrl")
        var vjAvatarUrl: String?,
        @SerializedName("whaleLiveId")
        var whaleLiveId: String?
) : Serializable
