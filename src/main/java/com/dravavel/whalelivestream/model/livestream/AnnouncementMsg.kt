package com.dravavel.whalelivestream.model.livestream

import java.io.Serializable

import l2.i.c.h0.b

/**
 * Must stay Serializable because AnnouncementModel holds it. Either text may be null.
 */
data class AnnouncementMsg(
        @b("en")
        var en: String?,
        @b("zh")
        var zh: String?
) : Serializable
