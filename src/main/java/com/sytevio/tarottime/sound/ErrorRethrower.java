/*
 * Rethrows a Throwable it receives unless it is null or a CancellationException. Passed as a
 * one-argument function, it lets a job's completion handler surface real failures while ignoring
 * normal cancellation.
 */
package com.sytevio.tarottime.sound;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

final class ErrorRethrower extends Lambda implements Function1 {

    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    ErrorRethrower() {
        super(1);
    }

    /**
     * The catch re-raises through sneakyThrow so a checked Throwable can leave a method that
     * declares none.
     */
    public final void rethrowUnlessCancelled(Throwable cause) {
        try {
            if (!(cause instanceof CancellationException) && cause != null) {
                throw cause;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is cast, so a non-Throwable value fails with ClassCastException.
        rethrowUnlessCancelled((Throwable) p1);
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
