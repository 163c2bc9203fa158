/*
 * Carries a transaction id and a status string read from the JSON keys of the same names;
 * equality, hashing and the text form use only these two fields.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class WalletBalanceEntry(@SerializedName("trxId") var trxId: String?,
                              @SerializedName("status") var status: String?): Transporter(), Serializable {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is WalletBalanceEntry &&
                trxId == other.trxId &&
                status == other.status)
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an entry with both fields null hashes to 0.
        var result = trxId?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletBalanceEntry(trxId=$trxId, status=$status)"
    }
}
