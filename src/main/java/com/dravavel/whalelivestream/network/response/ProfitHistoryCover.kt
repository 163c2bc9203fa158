/*
 * Gson-mapped response for a wallet's profit history page, combining the history rows with
 * balances, wallet details and top-up options; each property reads the JSON key named in its
 * SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property except coinWebTopup defaults to null, so Kotlin callers must pass coinWebTopup
 * explicitly; data is the list of history rows, and it and its entries may be null.
 */
data class ProfitHistoryCover(
    @SerializedName("availableBalance")
    var availableBalance: Double? = null,

    @SerializedName("coinWebTopup")
    var coinWebTopup: CoinWebTopup?,

    @SerializedName("data")
    var data: List<ProfitHistoryData?>? = null,

    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("packages")
    var packages: List<String?>? = null,

    @SerializedName("priceInFiat")
    var priceInFiat: Int? = null,

    @SerializedName("totalBalance")
    var totalBalance: Double? = null,

    @SerializedName("totalRecords")
    var totalRecords: Int? = null,

    @SerializedName("wallet")
    var wallet: Wallet? = null,

    @SerializedName("walletType")
    var walletType: Int? = null
) : Transporter(), Serializable
