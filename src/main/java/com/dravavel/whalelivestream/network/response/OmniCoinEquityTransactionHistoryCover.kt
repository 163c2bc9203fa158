/*
 * Gson-mapped equity statement: a balance and StatementTrx rows, each null when its JSON key is
 * absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OmniCoinEquityTransactionHistoryCover(

    @SerializedName("equityBalance") var equityBalance: Double?,
    @SerializedName("statementTrx") var statementTrx: List<StatementTrx>?

) : Transporter(), Serializable
