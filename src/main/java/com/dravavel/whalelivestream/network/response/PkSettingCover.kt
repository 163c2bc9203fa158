/*
 * Carries the JSON pkMode list, where both the list and its entries may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PkSettingCover(

    @field:SerializedName("pkMode")
    var pkMode: ArrayList<PkMode?>?
) : Transporter(), Serializable
