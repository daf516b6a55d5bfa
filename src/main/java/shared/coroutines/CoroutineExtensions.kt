/*
 * Runs a block under a maximum timeout and pads the call so it lasts at least min milliseconds,
 * returning the block's result or null on timeout.
 */
package shared.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

suspend inline fun <T> withMinMaxTimeoutOrNull(min: Long, max: Long, crossinline block: suspend CoroutineScope.() -> T): T? = coroutineScope {
    val startTime = System.currentTimeMillis()
    val value = withTimeoutOrNull(max) { block() }
    val endTime = System.currentTimeMillis()
    val timePassed = endTime - startTime
    // For example, with min 500 and a block that finishes in 200, the call waits 300 more.
    if(timePassed < min) {
        delay(min - timePassed)
    }
    return@coroutineScope value
}
