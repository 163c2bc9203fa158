/*
 * Wraps the nullable list of HelpDesk entries read from the JSON key "helpDeskList".
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EnquiryListCover(
    @SerializedName("helpDeskList")
    var helpDeskList: List<HelpDesk>?
):Transporter(),Serializable
