/*
 * Gson-mapped response holding what an equity subscription form needs: bank-in and CDS text,
 * country, marital-status and prefix choice lists, the equity share balance, processing-fee rows
 * and note, and a currency.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key the response leaves out arrives as null and callers must
 * check before use.
 */
data class NewEquitySubscriptionCover(

    @SerializedName("bankInInfo") var bankInInfo: String?,
    @SerializedName("cdsInfo") var cdsInfo: String?,
    @SerializedName("countryList") var countryList: ArrayList<Country>?,
    @SerializedName("equityShareBalance") var equityShareBalance: Double?,
    @SerializedName("fillInFormInstruction") var fillInFormInstruction: String?,
    @SerializedName("maritalStatusList") var maritalStatusList: ArrayList<MaritalStatus>?,
    @SerializedName("prefixList") var prefixList: ArrayList<Prefix>?,
    @SerializedName("processingFeeCalculation") var processingFeeCalculation: List<ProcessingFeeCalculation>?,
    @SerializedName("processingFeeNote") var processingFeeNote: String?,
    @SerializedName("currency") var currency: String?

) : Transporter(), Serializable
