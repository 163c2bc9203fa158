/*
 * Extends Transporter with a list of FansBadgeHistoryData read from the fansBadgeHistory key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The property is named data, not the JSON key.
 */
data class LegionFanBadgeHistoryCover(
    @SerializedName("fansBadgeHistory") var data: List<FansBadgeHistoryData>?
) : Transporter(), Serializable
