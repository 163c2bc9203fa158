package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * Every field is nullable. Java serialization also needs the list element types, such as
 * FiatCurrency and ProfitRate, to be Serializable.
 */
data class GPTPaymentRequestCover(
    @b("fiatCurrencies")
    var fiatCurrencies: List<FiatCurrency>?,
    @b("fiatCurrency")
    var fiatCurrency: String?,
    @b("paymentMethods")
    var paymentMethods: List<PaymentMethod>?,
    @b("physicalPaymentMethods")
    var physicalPaymentMethods: List<PhysicalPaymentMethod>?,
    @b("profitRate")
    var profitRate: String?,
    @b("profitRates")
    var profitRates: List<ProfitRate>?
) : Transporter(), Serializable {

}
