package com.dravavel.whalelivestream.model.livestream

import java.io.Serializable

import l2.i.c.h0.b

data class AnnouncementModel(
        @b("announcementMsg")
        var announcementMsg: AnnouncementMsg?,
        @b("backgroundColor")
        var backgroundColor: String?,
        @b("channelId")
        var channelId: String?,
        @b("coverUrl")
        var coverUrl: String?,
        @b("hlsPullUrl")
        var hlsPullUrl: String?,
        @b("httpPullUrl")
        var httpPullUrl: String?,
        @b("privateLive")
        var privateLive: String?,
        @b("profileName")
        var profileName: String?,
        @b("rtmpPullUrl")
        var rtmpPullUrl: String?,
        @b("textColor")
        var textColor: String?,
        @b("vjAvatarUrl")
        var vjAvatarUrl: String?,
        @b("whaleLiveId")
        var whaleLiveId: String?
) : Serializable
