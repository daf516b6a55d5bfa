package kotlinx.coroutines

import intrinsics.startUndispatchedOrReturnIgnoreTimeout
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private const val TIMEOUT_ERROR_MESSAGE = "Timed out waiting for "

/**
 * Creates the exception that reports [coroutine] timing out after [time] milliseconds.
 */
public fun createTimeoutException(time: Long, coroutine: Job) =
        TimeoutCancellationException("$TIMEOUT_ERROR_MESSAGE$time ms", coroutine)

/**
 * Registers the timeout with the caller's Delay before starting block, and disposes that
 * registration once the coroutine completes.
 */
private fun <U, T : U> setupTimeout(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    coroutine.disposeOnCompletion(
        coroutine.uCont.context.delay.invokeOnTimeout(
            coroutine.time, coroutine, coroutine.context
        ))
    // The result either comes back here directly or arrives later through uCont.
    return coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)
}

/**
 * Runs a given suspending block of code inside a coroutine with a specified [timeout][timeMillis]
 * and returns `null` if this timeout was exceeded.
 * If the given [timeMillis] is non-positive, `null` is immediately returned.
 */
public suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (timeMillis <= 0L) return null

    // Held outside the lambda so the catch can tell this call's timeout apart from one raised by
    // another timeout.
    var coroutine: TimeoutCoroutine<T?, T>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            setupTimeout(TimeoutCoroutine<T?, T>(timeMillis, uCont).also { coroutine = it }, block)
        }
    } catch (e: TimeoutCancellationException) {
        // Return null if it's our exception, otherwise propagate it upwards
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}
