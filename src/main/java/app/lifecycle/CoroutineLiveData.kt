/*
 * Turns a suspend block into LiveData. It builds a main-thread coroutine scope tied to the given
 * context and hands that scope and the block to a BlockRunner. Active and inactive changes go to
 * that runner until the callback passed to it clears the reference.
 */
package app.lifecycle

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.CoroutineContext

internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope<T>.() -> Unit
) : MediatorLiveData<T>() {
    private var blockRunner: BlockRunner<T>?

    init {
        val supervisorJob = SupervisorJob(context[Job])
        // In a context sum the later elements win, so a dispatcher in context overrides
        // Main.immediate, and supervisorJob replaces any Job in context.
        val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
        blockRunner = BlockRunner(
            this,
            block,
            timeoutInMs,
            scope
        ) {
            // Once this runs, onActive and onInactive no longer reach any runner.
            blockRunner = null
        }
    }

    internal suspend fun clearSource() {
        // Nothing to clear.
    }

    override fun onActive() {
        super.onActive()
        blockRunner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        blockRunner?.cancel()
    }
}
