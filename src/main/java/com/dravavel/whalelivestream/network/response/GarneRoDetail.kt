package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable so it can be held in GarneRo's detail list when a mission is serialized.
 */
data class GarneRoDetail (
        @SerializedName("detailId")
        var detailId: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("point")
        var point: Int?,
        @SerializedName("prize")
        var prize: String?
) : Serializable
