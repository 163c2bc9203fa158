/*
 * Holds one wallet as read by Gson: balances and fiat price, a page of transactions with a total
 * record count, capability flags, transfer targets and merchant details, plus isHidden and
 * labelName, which carry no explicit JSON key. Equality and hashing cover all 25 properties in the
 * same order, while the text form is only the wallet's name.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys absent from the JSON then keep these defaults: a missing canWithdraw stays false rather
 * than null, and a missing iconUrl stays an empty string.
 */
data class WalletCover(@SerializedName("availableBalance") var availableBalance: Double? = null,
                       @SerializedName("balanceInFiat") var balanceInFiat: Double? = null,
                       @SerializedName("data") var data: ArrayList<Transaction>? = null,
                       @SerializedName("depositAddress") var depositAddress: String? = null,
                       @SerializedName("fiatSymbol") var fiatSymbol: String? = null,
                       @SerializedName("inOrderBalance") var inOrderBalance: Int? = null,
                       @SerializedName("priceInFiat") var priceInFiat: Double? = null,
                       @SerializedName("totalBalance") var totalBalance: Double? = null,
                       @SerializedName("totalRecords") var totalRecords: Int? = null,
                       @SerializedName("wallet") var wallet: Wallet? = null,
                       @SerializedName("walletType") var walletType: Int? = null,
                       @SerializedName("canClickDetail") var canClickDetail: Boolean? = false,
                       @SerializedName("iconUrl") var iconUrl: String? = "",
                       @SerializedName("canReceive") var canReceive: Boolean? = false,
                       @SerializedName("canTransfer") var canTransfer: Boolean? = false,
                       @SerializedName("canWithdraw") var canWithdraw: Boolean? = false,
                       @SerializedName("transferType") var transferType: String? = null,
                       @SerializedName("walletTos") var walletTos: ArrayList<WalletTo>? = null,
                       @SerializedName("showStockCoin") var showStockCoin: Boolean? = false,
                       @SerializedName("stockCoin") var stockCoin: Double? = null,
                       var isHidden: Boolean = false,
                       var labelName: String? = null,
                       @SerializedName("merchant") var merchant: WalletMerchant? = null,
                       @SerializedName("memberId") var memberId: String? = null,
                       @SerializedName("canScanMerchantQRCode") var canScanMerchantQRCode: Boolean? = false): Serializable {


    // Compares all 25 properties, including isHidden and labelName, so the same wallet hidden and
    // unhidden counts as two different values. The data and walletTos lists are equal only when
    // their elements are equal and in the same order.
    override fun equals(other: Any?): Boolean {
        return this === other || (other is WalletCover &&
                availableBalance == other.availableBalance &&
                balanceInFiat == other.balanceInFiat &&
                data == other.data &&
                depositAddress == other.depositAddress &&
                fiatSymbol == other.fiatSymbol &&
                inOrderBalance == other.inOrderBalance &&
                priceInFiat == other.priceInFiat &&
                totalBalance == other.totalBalance &&
                totalRecords == other.totalRecords &&
                wallet == other.wallet &&
                walletType == other.walletType &&
                canClickDetail == other.canClickDetail &&
                iconUrl == other.iconUrl &&
                canReceive == other.canReceive &&
                canTransfer == other.canTransfer &&
                canWithdraw == other.canWithdraw &&
                transferType == other.transferType &&
                walletTos == other.walletTos &&
                showStockCoin == other.showStockCoin &&
                stockCoin == other.stockCoin &&
                isHidden == other.isHidden &&
                labelName == other.labelName &&
                merchant == other.merchant &&
                memberId == other.memberId &&
                canScanMerchantQRCode == other.canScanMerchantQRCode)
    }

    override fun hashCode(): Int {
        // Folds each property in the order equals uses, as result = 31 * result + h, with null
        // counting as 0; Int overflow simply wraps. Worked case: with every property null and
        // isHidden true, the result is 1 * 31^4 = 923521, since four properties follow isHidden.
        var result = availableBalance?.hashCode() ?: 0
        result = 31 * result + (balanceInFiat?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (depositAddress?.hashCode() ?: 0)
        result = 31 * result + (fiatSymbol?.hashCode() ?: 0)
        result = 31 * result + (inOrderBalance?.hashCode() ?: 0)
        result = 31 * result + (priceInFiat?.hashCode() ?: 0)
        result = 31 * result + (totalBalance?.hashCode() ?: 0)
        result = 31 * result + (totalRecords?.hashCode() ?: 0)
        result = 31 * result + (wallet?.hashCode() ?: 0)
        result = 31 * result + (walletType?.hashCode() ?: 0)
        result = 31 * result + (canClickDetail?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (canReceive?.hashCode() ?: 0)
        result = 31 * result + (canTransfer?.hashCode() ?: 0)
        result = 31 * result + (canWithdraw?.hashCode() ?: 0)
        result = 31 * result + (transferType?.hashCode() ?: 0)
        result = 31 * result + (walletTos?.hashCode() ?: 0)
        result = 31 * result + (showStockCoin?.hashCode() ?: 0)
        result = 31 * result + (stockCoin?.hashCode() ?: 0)
        // isHidden is a non-null Boolean, so it maps straight to 1 or 0 instead of going through
        // its hashCode.
        result = 31 * result + (if (isHidden) 1 else 0)
        result = 31 * result + (labelName?.hashCode() ?: 0)
        result = 31 * result + (merchant?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (canScanMerchantQRCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Yields only the wallet's name, or an empty string when there is no wallet, so two
        // unequal covers can print the same text.
        return wallet?.name ?: ""
    }


}
