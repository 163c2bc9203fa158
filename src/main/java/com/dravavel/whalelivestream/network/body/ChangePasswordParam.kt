/*
 * Request body carrying the old and new password for a change request.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Neither field is checked here, so null values pass through as given.
 */
data class ChangePasswordParam(
    @SerializedName("oldPassword")
    var oldPassword: String?,
    @SerializedName("newPassword")
    var newPassword: String?,
): Serializable
