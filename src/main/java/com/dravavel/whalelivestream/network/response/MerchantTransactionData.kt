/*
 * Holds one merchant transaction as read from JSON by Gson, with the JSON keys given by each
 * field's SerializedName. Every field is nullable, so a key missing from the payload is left null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so there is no no-argument constructor. transactionPassword is typed
 * Any?, so Gson fills it with whatever JSON type arrives: a String, Double, Boolean, List or Map.
 */
data class MerchantTransactionData(

	@SerializedName("fiat2CryptoRate")
	var fiat2CryptoRate: Double?,

	@SerializedName("fiatCurrency")
	var fiatCurrency:  String?,

	@SerializedName("gptAmt")
	var gptAmt: Double?,

	@SerializedName("payerId")
	var payerId: String?,

	@SerializedName("payerName")
	var payerName: String?,

	@SerializedName("paymentId")
	var paymentId: String?,

	@SerializedName("paymentMethod")
	var paymentMethod:  String?,

	@SerializedName("paymentMethodDesc")
	var paymentMethodDesc:  String?,

	@SerializedName("point")
	var point: Double?,

	@SerializedName("product")
	var product:  String?,

	@SerializedName("productPrice")
	var productPrice: Double?,

	@SerializedName("profitRate")
	var profitRate: Double?,

	@SerializedName("remark")
	var remark:  String?,

	@SerializedName("transactionPassword")
	var transactionPassword: Any?,

	@SerializedName("transactionPrice")
	var transactionPrice: Double?,

	@SerializedName("trxDate")
	var trxDate: Date?,

	@SerializedName("paymentType")
	var paymentType: String?

):Serializable
