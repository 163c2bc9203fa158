/*
 * Gson-mapped wallet entry carrying a balance and a fee percent alongside the Wallet it belongs
 * to.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class QRGPTWalletData(
    @SerializedName("balance")
    var balance: Double?,

    @SerializedName("feePercent")
    var feePercent: Double?,

    @SerializedName("wallet")
    var wallet: Wallet?
) : Serializable {
    /**
     * Uses the wallet's name as the label; a null wallet or name yields an empty string.
     */
    override fun toString(): String = wallet?.name ?: ""
}
