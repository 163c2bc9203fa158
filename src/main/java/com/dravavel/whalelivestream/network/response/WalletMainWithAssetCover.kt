/*
 * Holds a decoded wallet response: WalletCover lists under the asset and main keys, scan
 * permission with one or several actions, and rat-year event flags with a confirmation message.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must handle null flags and lists as well as false or empty.
 */
data class WalletMainWithAssetCover(
    @SerializedName("asset") var asset: ArrayList<WalletCover>?,
    @SerializedName("main") var main: ArrayList<WalletCover>?,
    @SerializedName("canScan") var canScan: Boolean? = false,
    @SerializedName("ratYearEnable") var ratYearEnable: Boolean? = false,
    @SerializedName("showRatYearEvent") var showRatYearEvent: Boolean? = false,
    @SerializedName("ratYearConfirmMessage") var ratYearConfirmMessage: String?,
    @SerializedName("canScanAction") var canScanAction: String?,
    @SerializedName("canScanActions") var canScanActions: ArrayList<String>?
) : Transporter(), Serializable
