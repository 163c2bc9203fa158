package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * Both data and balance may be null, so check them before reading payment amounts.
 */
data class GPTRebatePaymentQRCover(
    @b("balance")
    var balance: Double?,
    @b("currency")
    var currency: String?,
    @b("data")
    var `data`: GPTRebatePaymentData?,
    @b("qrCodeType")
    var qrCodeType: String?
) : Transporter(), Serializable {

}
