/*
 * Response wrapper whose productList holds the listing rows, so callers must handle null as well
 * as an empty list.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MerchantProductListCover(
    @SerializedName("productList")
    var productList: List<MerchantProductList>?
) : Transporter(), Serializable
