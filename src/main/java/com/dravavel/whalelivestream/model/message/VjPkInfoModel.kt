/*
 * Bundles a PK's per-round results, its settings, the starting member's id and a details URL, all
 * mapped by Gson from JSON.
 */
package com.dravavel.whalelivestream.model.message

import java.io.Serializable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class VjPkInfoModel(
    @field:SerializedName("pkResult")
    var pkResult: ArrayList<PkResult>?,
    @field:SerializedName("pkSetting")
    var pkSetting: PkSetting?,
    @field:SerializedName("startPkMemberId")
    var startPkMemberId: String?,
    @field:SerializedName("pkDetailsUrl")
    var pkDetailsUrl: String?
): Serializable
