/*
 * Carries the help desk ticket types with an upload limit and an operating hours message, all
 * nullable and filled by Gson from their annotated keys.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class TicketTypeCover(
    @field:SerializedName("helpDeskType")
    var helpDeskType: List<HelpDeskType>?,

    @field:SerializedName("maxUploadAllow")
    var maxUploadAllow: Int?,

    @field:SerializedName("supportTeamOperatingHrMsg")
    var supportTeamOperatingHrMsg: String?
) : Transporter(),Serializable
