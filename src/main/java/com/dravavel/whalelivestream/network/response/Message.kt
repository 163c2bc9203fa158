/*
 * Holds a message count, with Transporter as its supertype.
 */
package com.dravavel.whalelivestream.network.response

import java.io.Serializable

/**
 * count defaults to 0, which also allows construction with no arguments.
 */
data class Message(
        var count: Int = 0
):Transporter(),Serializable
