/*
 * Extends Transporter with a fansBadgeExist flag and a FansPrivileges object, both read from JSON.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * fansBadgeExist is a nullable Boolean, so null must be handled apart from false.
 */
data class LegionFanPrivilegeCover(
    @SerializedName("fansBadgeExist") var fansBadgeExist: Boolean?,
    @SerializedName("fansPrivileges") var fansPrivileges: FansPrivileges?
) : Transporter(), Serializable
