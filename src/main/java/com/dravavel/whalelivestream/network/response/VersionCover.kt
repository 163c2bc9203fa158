/*
 * Describes an app version record parsed by Gson: version name and code, platform, update URL and
 * whether updating is forced.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * versionCode is a String, so comparing codes needs numeric parsing first, because "10" sorts
 * before "9" as text.
 */
data class VersionCover(
    @SerializedName("favor")
    var favor: String?,
    @SerializedName("forceUpdate")
    var forceUpdate: Boolean?,
    @SerializedName("platform")
    var platform: String?,
    @SerializedName("updateUrl")
    var updateUrl: String?,
    @SerializedName("versionCode")
    var versionCode: String?,
    @SerializedName("versionName")
    var versionName: String?
):Serializable
