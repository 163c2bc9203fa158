/*
 * Extends Transporter with the fansList array of FansData entries, which stays null when absent.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LegionFanListCover(
    @SerializedName("fansList") var fansList: List<FansData>?
) : Transporter(), Serializable
