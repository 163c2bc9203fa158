/*
 * Wraps a decoded Transfer with a list of messages and a single message string, all nullable, as
 * one serializable response.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class TransferCover(
        @SerializedName("transfer")
        var transfer: Transfer?,
        @SerializedName("messages")
        var messages: ArrayList<String>?,
        @SerializedName("message")
        var message: String?
): Serializable
