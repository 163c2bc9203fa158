package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * fansBadgeExist defaults to false only when omitted from the constructor. It can still hold null.
 */
data class GetChannelTypeCover(
    @b("categoryList")
    var categoryList: List<ChannelTypeCategory>?,
    @b("privateLive")
    var privateLive: Boolean?,
    @b("kycStatus")
    var kycStatus: String?,
    @b("fansBadgeExist")
    var fansBadgeExist: Boolean? = false, // false
) : Transporter(), Serializable {

}
