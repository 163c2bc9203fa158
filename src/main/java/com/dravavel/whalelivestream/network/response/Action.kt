/*
 * Response model that Gson fills from a JSON object holding a message, an action type, and a
 * button's label and color.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Action (
    @SerializedName("actionMessage")
    var actionMessage: String?,
    @SerializedName("actionType")
    var actionType :String?,
    @SerializedName("btnLabel")
    var btnLabel :String?,
    @SerializedName("btnColor")
    var btnColor :String?
): Serializable
