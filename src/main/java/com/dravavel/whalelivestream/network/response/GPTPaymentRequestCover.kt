/*
 * Describes a payment-request response that Gson fills from JSON, each property bound to the key
 * named in its SerializedName, so renaming a Kotlin property leaves the mapping unchanged.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null whenever its key is absent from the
 * JSON.
 */
data class GPTPaymentRequestCover(
    @SerializedName("fiatCurrencies")
    var fiatCurrencies: List<FiatCurrency>?,
    @SerializedName("fiatCurrency")
    var fiatCurrency: String?,
    @SerializedName("paymentMethods")
    var paymentMethods: List<PaymentMethod>?,
    @SerializedName("physicalPaymentMethods")
    var physicalPaymentMethods: List<PhysicalPaymentMethod>?,
    @SerializedName("profitRate")
    var profitRate: String?,
    @SerializedName("profitRates")
    var profitRates: List<ProfitRate>?
) : Transporter(), Serializable {

}
