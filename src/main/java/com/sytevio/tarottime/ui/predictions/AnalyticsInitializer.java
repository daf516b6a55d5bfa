package com.sytevio.tarottime.ui.predictions;

import android.content.ComponentCallbacks;

import bb.a_2;

import app.util.a0_2;
import app.util.r_2;

import x8.AnalyticsTracker;

/**
 * Resolves the AnalyticsTracker through the given callbacks. The qualifier and parameters may be
 * null; PredictionsFragment passes null for both.
 */
public final class AnalyticsInitializer extends r_2 implements a_2 {
    final ComponentCallbacks callbacks;
    final zc.a_2 qualifier;
    final a_2 parameters;

    public AnalyticsInitializer(ComponentCallbacks callbacks, zc.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        zc.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return lc.a_2.a(componentCallbacks).c().e(a0_2.b(AnalyticsTracker.class), qualifier, parameters);
    }
}
