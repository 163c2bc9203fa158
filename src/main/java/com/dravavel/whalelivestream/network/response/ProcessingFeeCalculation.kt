/*
 * Fee entry that Gson fills from JSON, pairing desc, term and processingFee with minAmt and maxAmt
 * amounts; every property is nullable, so absent keys stay null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProcessingFeeCalculation (
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("maxAmt")
    var maxAmt: Double?,
    @SerializedName("minAmt")
    var minAmt: Double?,
    @SerializedName("processingFee")
    var processingFee: Double?,
    @SerializedName("term")
    var term: String?
) : Serializable
