/*
 * Holds profile edits, each property mapped by Gson to the JSON key in its annotation.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Username and email must be given; the other fields default to null.
 */
data class EditProfileParam(
    @SerializedName("username") var username: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("birthday") var birthday: String? = null,
    @SerializedName("bio") var bio: String? = null
): Serializable
