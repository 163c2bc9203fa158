/*
 * Describes a wallet balance with its icon, fiat price, linked Wallet and WalletTo entries; each
 * field maps from its JSON key and stays nullable when absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Balance(
    @SerializedName("balance") var balance: Double?,
    @SerializedName("iconUrl") var iconUrl: String?,
    @SerializedName("priceInFiat") var priceInFiat: Int?,
    @SerializedName("wallet") var wallet: Wallet?,
    @SerializedName("walletTos") var walletTos: ArrayList<WalletTo>?
): Serializable
