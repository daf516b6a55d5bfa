@file:JvmName("AwaitCompatKt")

package kotlinx.coroutines

/**
 * Waits for the completion of all jobs in this collection, joining them one after another.
 */
public suspend fun Collection<Job>.joinAll() {
    // Jobs are joined in order; an empty collection returns immediately.
    for (job in this) {
        job.join()
    }
}
