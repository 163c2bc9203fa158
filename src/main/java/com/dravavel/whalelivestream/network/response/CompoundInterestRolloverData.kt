/*
 * Holds one rollover entry: a balance, its fiat price and its wallet, shown by the wallet name.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class CompoundInterestRolloverData(
        var balance: Double?,
        var priceInFiat: Double?,
        var wallet: com.dravavel.whalelivestream.network.response.Wallet?
): Serializable {
    /**
     * Falls back to an empty string when wallet or its name is null.
     */
    override fun toString(): String {
        return this.wallet?.name ?: ""
    }
}
