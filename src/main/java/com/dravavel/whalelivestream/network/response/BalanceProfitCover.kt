/*
 * Groups one wallet's balance, earnings and withdrawal totals with its icon, fiat price and type;
 * every field is nullable, so partial responses still fit.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class BalanceProfitCover(
    var availableBalance: Double?,
    var iconUrl: String?,
    var monthlyEarned: Double?,
    var priceInFiat: Double?,
    var todayEarned: Double?,
    var totalBalance: Double?,
    var totalEarned: Double?,
    var totalRecords: Double?,
    var totalWithdraw: Double?,
    var wallet: Wallet?,
    var walletType: Int?
): Transporter(), Serializable
