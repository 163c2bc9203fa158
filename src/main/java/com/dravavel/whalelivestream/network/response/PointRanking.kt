package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * Every field is nullable, so following, onLive, point and rowNum need a default before use. None
 * is guaranteed present.
 */
data class PointRanking(

    @field:b("following")
    var following: Boolean?,

    @field:b("imageUrl")
    var imageUrl: String?,

    @field:b("levelUrl")
    var levelUrl: String?,

    @field:b("memberId")
    var memberId: String?,

    @field:b("onLive")
    var onLive: Boolean?,

    @field:b("point")
    var point: Double?,

    @field:b("profileName")
    var profileName: String?,

    @field:b("whaleLiveId")
    var whaleLiveId: String?,

    @field:b("rowNum")
    var rowNum: Int?
) : Serializable
