/*
 * Carries a wallet's merchant status, a nullable flag plus merchant id and name, each mapped from
 * its same-named JSON key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class WalletMerchant(
    @SerializedName("merchant") var merchant: Boolean?,
    @SerializedName("merchantId") var merchantId: String?,
    @SerializedName("merchantName") var merchantName: String?
): Serializable
