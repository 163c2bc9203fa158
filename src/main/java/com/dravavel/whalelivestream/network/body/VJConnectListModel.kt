/*
 * Holds a name filter plus paging for a list request; the page key here is pageNo, not page as in
 * SearchResultParam.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class VJConnectListModel(
  @SerializedName("name")
  var name: String?,

  @SerializedName("pageNo")
  var pageNo: Int?,

  @SerializedName("pageSize")
  var pageSize: Int?,
) : Serializable
