/*
 * Wraps a list of income transactions with the wallet's balance, realtime price, total income and
 * yesterday's earnings.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MyIncomeCover(
	@SerializedName("data") var data: List<MyIncome>?,
	@SerializedName("balance") var balance: Double?,
	@SerializedName("realtimePrice") var realtimePrice: Double?,
	@SerializedName("totalIncome") var totalIncome: Double?,
	@SerializedName("wallet") var wallet: Wallet?,
	@SerializedName("walletType") var walletType: Int?,
	@SerializedName("yesterdayEarn") var yesterdayEarn: Double?) : Transporter(), Serializable {
	/**
	 * Replaces the generated data-class toString and returns only the wallet name, or an empty
	 * string when wallet or its name is null.
	 */
	override fun toString(): String {
		return wallet?.name ?: ""
	}
}
