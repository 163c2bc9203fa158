/*
 * Pairs an id with a value, both kept as strings and read from the JSON keys of the same names.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class SpecialMission(
    @SerializedName("id") var id: String?,
    @SerializedName("value") var value: String?
) : Serializable
