/*
 * Implements LiveDataScope by writing into a CoroutineLiveData on the main thread, either one
 * value at a time through emit or by forwarding a mediator source through emitSource.
 */
package app.lifecycle

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

internal class LiveDataScopeImpl<T>(
    internal var target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {
    /**
     * Main.immediate is added last so it overrides any dispatcher in context, because LiveData
     * values must be set on the main thread.
     */
    private val coroutineContext = context + Dispatchers.Main.immediate

    @SuppressLint("NullSafeMutableLiveData")
    override suspend fun emit(value: T) = withContext(coroutineContext) {
        target.clearSource()
        target.value = value
    }

    override val latestValue: T?
        get() = target.value

    override suspend fun emitSource(source: LiveData<T>): DisposableHandle = withContext(coroutineContext) {
        target.addSource(source) { target.value = it }
        // Disposing the handle detaches the source, so its later values stop reaching target.
        DisposableHandle { target.removeSource(source) }
    }
}
