package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * All amounts are nullable Doubles, so values use binary floating-point rounding. Callers must
 * null-check each field before doing arithmetic.
 */
data class GPTRebatePaymentData(
    @b("fiatAmount")
    var fiatAmount: Double?,
    @b("fiatCurrency")
    var fiatCurrency: String?,
    @b("inAmt")
    var inAmt: Double?,
    @b("inAmtRate")
    var inAmtRate: Double?,
    @b("outAmt")
    var outAmt: Double?,
    @b("paymentId")
    var paymentId: String?,
    @b("paymentType")
    var paymentType: String?,
    @b("point")
    var point: Double?,
    @b("product")
    var product: String?,
    @b("remark")
    var remark: String?,
    @b("totalAmount")
    var totalAmount: Double?
) : Serializable {

}
