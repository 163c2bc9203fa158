/*
 * Holds a search request body that Gson writes under the annotated JSON keys; keyword, page and
 * pageSize have no defaults, while currencyCode defaults to null.
 */
package com.dravavel.whalelivestream.network.body

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SearchResultParam(
  @SerializedName("keyword")
  var keyword: String?,
  @SerializedName("page")
  var page: Int?,
  @SerializedName("pageSize")
  var pageSize: Int?,
  @SerializedName("currencyCode")
  var currencyCode: String? = null,
  ) : Serializable
