/*
 * A Gson-decoded response that carries a nullable list of Option entries read from the optionList
 * key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LiveRecordOptionListCover(
    @SerializedName("optionList")
    var optionList: List<Option>?
) : Transporter(),Serializable
