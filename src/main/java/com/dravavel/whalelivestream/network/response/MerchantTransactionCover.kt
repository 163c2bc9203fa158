/*
 * Response wrapper carrying MerchantTransactionData entries under the JSON key data. The list may
 * be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MerchantTransactionCover(
    @SerializedName("data")
    var data: List<MerchantTransactionData>?
) : Transporter(), Serializable
