/*
 * Resolves the AnalyticsTracker from Koin's root scope for an Android component. It is the
 * initializer handed to LazyKt.lazy, so the lookup runs only on the first getValue and not when
 * the owning object is built. The qualifier and parameters passed in are handed unchanged to that
 * lookup.
 */
package com.sytevio.tarottime.ui.predictions;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import services.AnalyticsTracker;

public final class AnalyticsInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    public AnalyticsInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // The arity is 0 to match Function0, so invoke takes no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The lookup goes through the root scope, keyed by the AnalyticsTracker Kotlin class,
        // rather than through any scope tied to the component. The component is used only to reach
        // its Koin instance.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
    }
}
