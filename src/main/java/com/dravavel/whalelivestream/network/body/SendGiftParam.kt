/*
 * Carries a gift-sending request; Gson writes memberId under the key sendTo and quantity under
 * qty, and quantity defaults to zero.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SendGiftParam(
  @SerializedName("sendTo")
  var memberId: String? = null,
  @SerializedName("qty")
  var quantity: Int = 0,
  @SerializedName("itemId")
  var itemId: String? = null
) : Serializable
