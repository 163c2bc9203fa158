package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * Both the list and each of its entries may be null.
 */
data class PkSettingCover(

    @field:b("pkMode")
    var pkMode: ArrayList<PkMode?>?
) : Transporter(), Serializable
