/*
 * Transporter response holding one editable product under the JSON key product, which may be null.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class MerchantEditProductCover(
    @SerializedName("product")
    var product: MerchantEditProduct?
) : Transporter(), Serializable
