/*
 * Describes one wallet transaction read by Gson: its amount, type, status and time. currencyCode
 * and walletRefId are typed Any?, so they take whatever JSON type arrives.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class MyIncome(
	@SerializedName("amount") var amount: Double?,
	@SerializedName("currencyCode") var currencyCode: Any?,
	@SerializedName("desc") var desc: String?,
	@SerializedName("status") var status: String?,
	@SerializedName("trxDatetime") var trxDatetime: Date?,
	@SerializedName("trxType") var trxType: String?,
	@SerializedName("walletRefId") var walletRefId: Any?,
	@SerializedName("walletTrxId") var walletTrxId: String?
) : Serializable
