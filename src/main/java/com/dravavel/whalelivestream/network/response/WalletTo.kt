/*
 * Pairs a Wallet with its numeric wallet type, a crypto flag and an exchange rate, each read from
 * its same-named JSON key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class WalletTo(
    @SerializedName("exchangeRate") var exchangeRate : Double?,
    @SerializedName("wallet") var wallet : Wallet?,
    @SerializedName("walletType") var walletType: Int?,
    @SerializedName("isCrypto") var isCrypto: Boolean?,
): Serializable
