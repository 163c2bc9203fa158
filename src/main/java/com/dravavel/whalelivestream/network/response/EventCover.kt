/*
 * Carries one event record decoded from JSON: personal details such as name, identity number, age,
 * race, phone and province, an amount and balance, a transaction time, and a status with its
 * description and verify remark. It also holds nested lists of Country and DetailFile entries.
 * SerializedName ties each property to its JSON key, so names such as phoneno and firstTime2HK
 * follow the key spelling.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * All eighteen properties are nullable, so any key absent from the response stays null and callers
 * must check it; firstTime2HK, for example, can be true, false or null.
 */
data class EventCover(@SerializedName("age")
                      var age: Int?,

                      @SerializedName("amount")
                      var amount: Double?,

                      @SerializedName("balance")
                      var balance: Double?,

                      @SerializedName("countryCode")
                      var countryCode: String?,

                      @SerializedName("countryList")
                      var countryList: List<Country>?,

                      @SerializedName("countryName")
                      var countryName: String?,

                      @SerializedName("detailFiles")
                      var detailFiles: List<DetailFile>?,

                      @SerializedName("firstTime2HK")
                      var firstTime2HK: Boolean?,

                      @SerializedName("fullName")
                      var fullName: String?,

                      @SerializedName("identityNo")
                      var identityNo: String?,

                      @SerializedName("leaderName")
                      var leaderName: String?,

                      @SerializedName("phoneno")
                      var phoneno: String?,

                      @SerializedName("province")
                      var province: String?,

                      @SerializedName("race")
                      var race: String?,

                      @SerializedName("status")
                      var status: String?,

                      @SerializedName("trxDatetime")
                      var trxDatetime: Date?,

                      @SerializedName("verifyRemark")
                      var verifyRemark: String?,

                      @SerializedName("statusDesc")
                      var statusDesc: String?) : Transporter(), Serializable
