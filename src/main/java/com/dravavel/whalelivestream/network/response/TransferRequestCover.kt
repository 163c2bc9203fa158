/*
 * Holds balance, fee, rate, minimum amount and daily limit figures with a nested Wallet, decoded
 * by @SerializedName keys; every field is nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * dailyLimit is a Long while usedLimit is a Double, so comparing them needs a conversion; Wallet
 * must be Serializable for this class to serialize.
 */
data class TransferRequestCover(
        @SerializedName("balance")
        var balance: Double?,
        @SerializedName("dailyLimit")
        var dailyLimit: Long?,
        @SerializedName("dailyLimitCurrency")
        var dailyLimitCurrency: String?,
        @SerializedName("fee")
        var fee: Double?,
        @SerializedName("minimumAmount")
        var minimumAmount: Double?,
        @SerializedName("rate")
        var rate: Double?,
        @SerializedName("usedLimit")
        var usedLimit: Double?,
        @SerializedName("wallet")
        var wallet: Wallet?
): Serializable
