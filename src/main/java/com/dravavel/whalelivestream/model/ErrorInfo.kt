/*
 * Pairs an optional throwable with an optional numeric code; either may be null.
 */
package com.dravavel.whalelivestream.model

data class ErrorInfo(var throwable: Throwable?, var code: Int?)
