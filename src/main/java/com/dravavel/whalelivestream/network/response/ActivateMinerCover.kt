/*
 * Response wrapping one PosMiner under posMiner, plus any members inherited from Transporter.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ActivateMinerCover (
    @SerializedName("posMiner")
    var posMiner: PosMiner?
): Transporter(), Serializable
