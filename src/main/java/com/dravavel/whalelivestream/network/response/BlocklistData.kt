/*
 * Maps one blocked-member JSON object to four nullable strings.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null instead of failing.
 */
data class BlocklistData(

        @field:SerializedName("blockMemberId")
        var blockMemberId: String?,

        @field:SerializedName("profileName")
        var profileName: String?,

        @field:SerializedName("profilePicUrl")
        var profilePicUrl: String?,

        @field:SerializedName("whaleliveId")
        var whaleliveId: String?
) : Serializable
