/*
 * Holds a nullable list of PosMiner records together with a totalUnit count, and extends
 * Transporter.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class PosMinerCover (
    @SerializedName("posMinerList")
    var posMinerList: ArrayList<PosMiner>?,
    @SerializedName("totalUnit")
    var totalUnit: Int?
) : Transporter(), Serializable
