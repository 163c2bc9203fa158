/*
 * Gson-mapped wrapper for the list of PkDuration entries found under the JSON key "duration".
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PkData(
    @SerializedName("duration")
    var duration: ArrayList<PkDuration>?
) : Serializable
