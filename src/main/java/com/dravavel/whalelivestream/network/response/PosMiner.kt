/*
 * Describes one device record: its serial numbers, device id, category, brand type, currency and
 * mining coin. It holds activation dates and paid and unpaid amounts, each with a separate oma
 * counterpart, plus paging values and a list of actions.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Each annotated property binds to the JSON key named in its annotation, and keys are
 * case-sensitive, so "pageSize" and "pagesize" fill separate fields. action is typed Any?, so its
 * runtime type follows the JSON shape. isShowAll has no annotation and is the only non-null
 * property.
 */
data class PosMiner (
    @SerializedName("action")
    var action: Any?,
    @SerializedName("actions")
    var actions: List<Action>?,
    @SerializedName("activate")
    var activate: Boolean?,
    @SerializedName("activationDate")
    var activationDate: String?,
    @SerializedName("brandType")
    var brandType: String?,
    @SerializedName("category")
    var category: String?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("deviceId")
    var deviceId: String?,
    @SerializedName("longSerialNumber")
    var longSerialNumber: String?,
    @SerializedName("page")
    var page: Int?,
    @SerializedName("pageSize")
    var pageSize: Int?,
    @SerializedName("pagesize")
    var pagesize: Int?,
    @SerializedName("paid")
    var paid: Double?,
    @SerializedName("serialNumber")
    var serialNumber: String?,
    @SerializedName("unpaid")
    var unpaid: Double?,
    @SerializedName("miningCoin")
    var miningCoin: String?,
    @SerializedName("omaActivationDate")
    var omaActivationDate: String?,
    @SerializedName("omaPaid")
    var omaPaid: Double?,
    @SerializedName("omaUnpaid")
    var omaUnpaid: Double?,
    @SerializedName("showOma")
    var showOma: Boolean?,

    var isShowAll: Boolean
):Serializable
