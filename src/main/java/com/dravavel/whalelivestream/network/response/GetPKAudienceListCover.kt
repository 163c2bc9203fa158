/*
 * Wraps the list of PK audience entries that Gson parses from the pkAudienceList key.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class GetPKAudienceListCover(
    @SerializedName("pkAudienceList")
    var pkAudienceList: ArrayList<PkAudience>?
) : Transporter(), Serializable
