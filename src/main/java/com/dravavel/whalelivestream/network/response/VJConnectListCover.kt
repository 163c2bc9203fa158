/*
 * Wraps a Gson-parsed list of VjConnect entries, read from the vjConnectList key, together with an
 * isDisabled flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * isDisabled has no annotation, so Gson fills it only from a key named isDisabled.
 */
data class VJConnectListCover(
    @SerializedName("vjConnectList")
    var vjConnect: List<VjConnect>?,
    var isDisabled:Boolean = false
) : Transporter(),Serializable
