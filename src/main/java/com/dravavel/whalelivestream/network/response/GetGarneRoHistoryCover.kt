package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle a null garneRoList when the key is absent, separately from an empty list.
 */
data class GetGarneRoHistoryCover (
    @SerializedName("garneRoList")
    var garneRoList: List<GarneRo>?


) : Transporter(), Serializable
