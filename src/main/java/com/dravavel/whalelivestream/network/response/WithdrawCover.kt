/*
 * Wraps a withdrawal response: a list of WithdrawData entries alongside a balance, a fee
 * percentage and a minimum amount, all nullable Doubles bound by SerializedName.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class WithdrawCover(
    @SerializedName("data")
    var data: ArrayList<WithdrawData>?,
    @SerializedName("balance")
    var balance: Double?,
    @SerializedName("feePercent")
    var feePercent: Double?,
    @SerializedName("minimumAmount")
    var minimumAmount: Double?
): Transporter(), Serializable
