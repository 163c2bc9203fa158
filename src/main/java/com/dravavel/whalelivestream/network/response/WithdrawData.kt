/*
 * Describes one withdrawable wallet entry with its fiat price, wallet type, fee percentage and
 * attached profile data, and renders itself as the wallet's name.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class WithdrawData(
    @SerializedName("priceInFiat")
    var priceInFiat: Double?,
    @SerializedName("wallet")
    var wallet: Wallet?,
    @SerializedName("walletType")
    var walletType: Int?,
    @SerializedName("feePercent")
    var feePercent: Double?,
    @SerializedName("editProfileVo")
    var editProfileVo: EditProfileVo?
): Serializable {
    /**
     * Falls back to an empty string when either wallet or its name is null, so the result is never
     * null.
     */
    override fun toString(): String {
        return wallet?.name?: ""
    }
}
