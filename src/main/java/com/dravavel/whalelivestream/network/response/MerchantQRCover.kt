/*
 * Response bundling a list of QRGPTWalletData entries, the WalletMerchant, and the values under
 * the keys gptPrice and minimumGPT, each of which may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MerchantQRCover(
    @SerializedName("data")
    var data: List<QRGPTWalletData>?,
    @SerializedName("gptPrice")
    var gptPrice: Double?,
    @SerializedName("merchant")
    var merchant: WalletMerchant?,
    @SerializedName("minimumGPT")
    var minimumGPT: Double?
) : Transporter(), Serializable
