/*
 * Builds coroutine continuations that start a suspend lambda with a receiver without routing the
 * first resume through a dispatcher. A lambda compiled as a BaseContinuationImpl makes its own
 * fresh instance through create; any other callable is wrapped in an anonymous continuation that
 * invokes it on the first resume and hands back its result on the second. The suppression gives
 * access to the standard library's internal continuation classes used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Возвращает перехваченное продолжение, если [Continuation] является [ContinuationImpl],
 * иначе само продолжение.
 */
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/**
 * Создаёт незапущенную корутину из suspend-функции с получателем [receiver],
 * завершающуюся через [completion], без перехвата.
 */
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // The debug-probe hook may return a wrapped completion, so every branch below uses
    // probeCompletion rather than completion itself.
    val probeCompletion = probeCoroutineCreated(completion)
    return if (this is BaseContinuationImpl)
        // Compiled suspend lambdas implement create(receiver, completion), which returns a new,
        // unstarted state machine bound to probeCompletion.
        create(receiver, probeCompletion)
    else {
        val context = probeCompletion.context
        // Состояние 0 запускает блок, состояние 1 возвращает его результат
        if (context === EmptyCoroutineContext)
            // An empty context takes the restricted base class, which carries no context of its
            // own and so has no interceptor to look up.
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // Rethrows a failure passed to the first resume, so the block is never
                            // invoked when the coroutine is started with an exception.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            // Moving to 2 makes any further resume fall through to the
                            // completed-coroutine exception.
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                /**
                 * ContinuationImpl stores the context, so intercepted() can find an interceptor in
                 * it, unlike the restricted variant above.
                 */
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>)
                                .invoke(receiver, this as Continuation<T>)
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
    }
}
