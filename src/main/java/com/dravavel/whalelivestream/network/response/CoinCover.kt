/*
 * Gathers wallet balance figures, CoinData entries and CoinPackage items into one response object
 * that Gson fills from JSON. Every field is a nullable var, so callers must null-check each one
 * before use.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The fields data and packages are declared as ArrayList, so Gson builds mutable lists for them.
 * Nothing ties totalRecords to the size of data.
 */
data class CoinCover (
    @SerializedName("availableBalance") var availableBalance : Double?,
    @SerializedName("data") var data : ArrayList<CoinData>?,
    @SerializedName("iconUrl") var iconUrl : String?,
    @SerializedName("packages") var packages : ArrayList<CoinPackage>?,
    @SerializedName("priceInFiat") var priceInFiat : Double?,
    @SerializedName("totalBalance") var totalBalance : Double?,
    @SerializedName("totalRecords") var totalRecords : Int?,
    @SerializedName("wallet") var wallet : Wallet?,
    @SerializedName("walletType") var walletType : Int?,
    @SerializedName("coinWebTopup") var coinWebTopup : CoinWebTopup?) : Serializable
