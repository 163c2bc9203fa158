/*
 * Describes one banner: its type, file and redirect URLs and timer.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class Banner(
    var bannerType: String?,
    var fileUrl: String?,
    var redirectUrl: String?,
    var timer: Long?
): Serializable
