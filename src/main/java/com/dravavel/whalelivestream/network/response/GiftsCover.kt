/*
 * Wraps a gift catalogue response: category groups of gifts (GiftsList), a wallet balance and a
 * stopSpamDuration value.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GiftsCover(
    @SerializedName("stopSpamDuration") var stopSpamDuration: Long?,
    @SerializedName("walletBalance") var walletBalance: Double?,
    @SerializedName("gifts") var gifts: List<GiftsList>?
) : Transporter(), Serializable
