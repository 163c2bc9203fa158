/*
 * Gson model that pairs an upload limit with a list of report types and extends Transporter.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ReportTypeCover(
    @SerializedName("maxUploadAllow")
    var maxUploadAllow: Int?,
    @SerializedName("reportType")
    var reportType: List<ReportType>?
) : Transporter(), Serializable
