package com.dravavel.whalelivestream.model.message

import java.io.Serializable
import java.util.ArrayList
import l2.i.c.h0.b

/**
 * Java serialization works only because PkResult, PkSetting and ArrayList are Serializable.
 */
data class VjPkInfoModel(
    @field:b("pkResult")
    var pkResult: ArrayList<PkResult?>?,
    @field:b("pkSetting")
    var pkSetting: PkSetting?,
    @field:b("startPkMemberId")
    var startPkMemberId: String?,
    @field:b("pkDetailsUrl")
    var pkDetailsUrl: String?
): Serializable
