/*
 * Builds a main-thread coroutine dispatcher backed by an asynchronous Handler. The Handler is
 * created through reflection, because the async API differs by Android version. If anything during
 * creation throws, main is null instead of failing initialization.
 */
package dispatcher

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val main: HandlerDispatcher? = try {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
} catch (t: Throwable) {
    null
}

/**
 * Provide handler for required [looper]
 * @param async invoke [Handler] in async mode when supported
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        when {
            // API 28 and later have the static Handler.createAsync, which is called reflectively
            // with the given looper.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            else -> try {
                // Older releases use the hidden (Looper, Callback, boolean) constructor with async
                // set to true. If that constructor is missing, a normal synchronous Handler is
                // used.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (t: NoSuchMethodException) {
                // No async constructor available: use a plain handler
                Handler(looper)
            }
        }
    } else Handler(looper)
}
