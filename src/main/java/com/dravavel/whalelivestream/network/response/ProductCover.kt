/*
 * Gson fills this product-list response, and each SerializedName names the JSON key for the
 * property beside it.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every property may be null, and so may elements inside productList and countryList; keys missing
 * from the JSON stay null.
 */
data class ProductCover(
    @SerializedName("data")
    var productList: ArrayList<Product?>?,
    @SerializedName("balance")
    var balance: Double?,
    @SerializedName("countryList")
    var countryList: List<Country?>?,
    @SerializedName("fiatSymbol")
    var fiatSymbol: String?,
    @SerializedName("balances")
    var balances: ArrayList<Balance>?
):Transporter(),Serializable
