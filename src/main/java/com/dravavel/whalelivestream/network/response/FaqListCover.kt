/*
 * Wraps a nullable list of FAQ entries in a serializable Transporter response.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

data class FaqListCover(
    var data: List<FaqObject>?
) : Transporter(), Serializable
