/*
 * Pairs an equity share balance with its list of EquitySubscription records from one response;
 * both are nullable, so an absent list stays null rather than empty.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EquitySubscriptionCover(@SerializedName("equityShareBalance")
                                   var equityShareBalance: Double?,

                                   @SerializedName("equitySubscriptionList")
                                   var equitySubscriptionList: List<EquitySubscription>?) : Transporter(),
        Serializable
