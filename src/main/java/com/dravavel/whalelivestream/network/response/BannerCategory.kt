/*
 * Groups banners under one category with its id and type, all nullable.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class BannerCategory(
    var banners: ArrayList<Banner>?,
    var category: String?,
    var categoryId: String?,
    var type: String?
): Serializable
