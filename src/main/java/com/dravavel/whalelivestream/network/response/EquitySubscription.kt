/*
 * Holds one equity subscription record decoded from JSON, with each property tied to its JSON key
 * through SerializedName, so renaming a property leaves the key it reads unchanged.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a key missing from the response leaves that property null.
 */
data class EquitySubscription(@SerializedName("accountNo")
                              var accountNo: String?,

                              @SerializedName("date")
                              var date: Date?,

                              @SerializedName("equityShare")
                              var equityShare: Double?,

                              @SerializedName("status")
                              var status: String?,

                              @SerializedName("subscribeId")
                              var subscribeId: String?,

                              @SerializedName("statusDesc")
                              var statusDesc: String?) : Serializable
