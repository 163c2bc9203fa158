/*
 * Wraps the list of banner categories returned in one response.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class BannerCategoryCover(
    var data: ArrayList<BannerCategory>?
): Transporter(), Serializable
