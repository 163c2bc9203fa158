/*
 * Groups argument checks that throw IllegalArgumentException naming the parameter, a big-endian
 * decoder, and a suspend helper that rethrows through Dispatchers.Default.
 */
package app.util

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

object MiscUtils {

    fun requireNonNegative(i: Int, name: String): Int {
        if (i < 0) throw IllegalArgumentException("$name may not be negative")
        return i
    }

    fun <T> requireNonNull(obj: T?, name: String): T {
        if (obj == null) {
            throw IllegalArgumentException("$name may not be null")
        }
        return obj
    }

    // Big-endian int from the first four bytes.
    fun readInt(bytes: ByteArray): Int {
        // Byte 0 needs no mask because shl 24 drops its sign bits, so {0x80,0,0,1} gives
        // 0x80000001; fewer than four bytes throws.
        return (bytes[3].toInt() and 255) or ((bytes[0].toInt() shl 24) or ((bytes[1].toInt() and 255) shl 16) or ((bytes[2].toInt() and 255) shl 8))
    }

    // Suspends, then rethrows the exception after a round trip through Dispatchers.Default.
    suspend fun dispatchException(exception: Exception) {
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            Dispatchers.Default.dispatch(
                    continuation.context,
                    Runnable {
                        // intercepted() resumes through the caller's own dispatcher, so the
                        // exception surfaces in the caller's context.
                        continuation.intercepted().resumeWithException(exception)
                    }
            )
            // Tells the runtime the result comes later, through the resume above.
            COROUTINE_SUSPENDED
        }
    }
}
