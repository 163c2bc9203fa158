/*
 * Gson body that carries a name, a prize and an integer point value.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so constructing it with no arguments gives a null name, a null prize
 * and point 0.
 */
data class MissionParam(@SerializedName("name")
                        var name: String? =null, @SerializedName("prize")
                        var prize: String?=null, @SerializedName("point")
                        var point: Int=0): Serializable
