/*
 * Transporter response carrying a nullable list of categories under the JSON key categories.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MerchantCategoryCover(
    @SerializedName("categories")
    var categories: List<Category>?
) : Transporter(), Serializable
