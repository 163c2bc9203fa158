/*
 * Bundles the receive details for a wallet: a deposit address, an icon URL, the Wallet object and
 * a warning message, each one nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GetWalletReceiveCover (
    @SerializedName("depositAddress")
    var depositAddress: String?,
    @SerializedName("iconUrl")
    var iconUrl: String?,
    @SerializedName("wallet")
    var wallet: Wallet?,
    @SerializedName("warningMessage")
    var warningMessage: String?

) : Transporter(), Serializable
