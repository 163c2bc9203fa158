package com.dravavel.whalelivestream.network.response

import java.io.Serializable

import l2.i.c.h0.b

/**
 * All fields are nullable. Java serialization needs PkData to be Serializable, or writing fails.
 */
data class PkMode(

    @field:b("data")
    var `data`: PkData?,

    @field:b("key")
    var key: String?,

    @field:b("value")
    var value: String?

) : Serializable
