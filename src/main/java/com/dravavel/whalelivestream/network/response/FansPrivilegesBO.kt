/*
 * Holds one fan privilege entry for Gson: title, description, icon, color strings and a complete
 * flag.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle absent values.
 */
data class FansPrivilegesBO(
    @SerializedName("backgroundColor") var backgroundColor: String?,
    @SerializedName("complete")   var complete: Boolean?,
    @SerializedName("description")   var description: String?,
    @SerializedName("descriptionColor")  var descriptionColor: String?,
    @SerializedName("icon")   var icon: String?,
    @SerializedName("title")   var title: String?,
    @SerializedName("titleColor")  var titleColor: String?,
): Serializable
