// Stand-in for lifecycle-livedata-ktx's internal BlockRunner (not public API): runs the liveData block while the
// live data is active and cancels it timeoutInMs after the last observer goes away.
package app.lifecycle

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BlockRunner<T>(
    private val liveData: CoroutineLiveData<T>,
    private val block: suspend LiveDataScope<T>.() -> Unit,
    private val timeoutInMs: Long,
    private val scope: CoroutineScope,
    private val onDone: () -> Unit
) {
    private var runningJob: Job? = null
    private var cancellationJob: Job? = null

    fun maybeRun() {
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) return
        runningJob = scope.launch {
            LiveDataScopeImpl(liveData, coroutineContext).block()
            onDone()
        }
    }

    /**
     * A second cancel without maybeRun in between just starts another timer in this stub;
     * lifecycle-livedata-ktx's BlockRunner throws instead.
     */
    fun cancel() {
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            delay(timeoutInMs)
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }
}
