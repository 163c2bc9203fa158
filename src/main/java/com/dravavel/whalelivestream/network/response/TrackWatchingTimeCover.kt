/*
 * Receives a watching-time tracking reply: a reference number and a success value that arrives as
 * a String, not a Boolean.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class TrackWatchingTimeCover(
    @field:SerializedName("refNo")
    var refNo: String?,

    @field:SerializedName("success")
    var success: String?
) : Transporter(), Serializable
