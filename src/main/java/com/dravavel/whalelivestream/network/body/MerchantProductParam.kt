/*
 * Carries page, page size, category and currency values for Gson to serialize.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so all four arguments must be given.
 */
data class MerchantProductParam(
        @SerializedName("page")
        var page: Int?,
        @SerializedName("pageSize")
        var pageSize: Int?,
        @SerializedName("categoryId")
        var categoryId: String?,
        @SerializedName("currencyCode")
        var currencyCode: String?
) : Serializable
