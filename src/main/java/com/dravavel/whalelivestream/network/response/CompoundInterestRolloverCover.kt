/*
 * Wraps a nullable list of compound interest rollover entries as a Transporter subclass.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable
import java.util.ArrayList

data class CompoundInterestRolloverCover(
        var data: ArrayList<CompoundInterestRolloverData>?
): Transporter(), Serializable
