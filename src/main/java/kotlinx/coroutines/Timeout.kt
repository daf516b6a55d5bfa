package app.coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private const val TIMEOUT_ERROR_MESSAGE = "Timed out waiting for "

/**
 * Creates the exception that reports [coroutine] timing out after [time] milliseconds.
 */
public fun createTimeoutException(time: Long, coroutine: Job) =
        CancellationException("$TIMEOUT_ERROR_MESSAGE$time ms")

/**
 * Runs a given suspending block of code inside a coroutine with a specified [timeout][timeMillis]
 * and returns `null` if this timeout was exceeded.
 * If the given [timeMillis] is non-positive, `null` is immediately returned.
 */
public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (timeMillis <= 0L) return null

    return kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)
}
