/*
 * Reads availableBalance as a nullable Double, so a missing key stays null rather than zero.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GetWalletBalanceCover (
    @SerializedName("availableBalance")
    var availableBalance: Double?

) : Transporter(), Serializable
