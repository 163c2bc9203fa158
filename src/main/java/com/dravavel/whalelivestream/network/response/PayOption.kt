/*
 * Gson-mapped payment choice carrying name, value and auth text, plus authRequired, clickable and
 * selected flags.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A flag missing from the JSON reads false, and each text field reads null.
 */
data class PayOption(
    @SerializedName("authDesc") var authDesc: String?,
    @SerializedName("authRequired") var authRequired: Boolean = false,
    @SerializedName("authTitle") var authTitle: String?,
    @SerializedName("clickable") var clickable: Boolean = false,
    @SerializedName("name") var name: String?,
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("value") var value: String?
): Serializable
