package com.sytevio.tarottime.ui.main;

import android.content.ComponentCallbacks;

import bb.a_2;

import app.util.a0_2;
import app.util.r_2;

import tracking.AnalyticsTracker;

/**
 * Looks up the AnalyticsTracker for the given component with the stored qualifier and parameters.
 * MainFragment passes null for both.
 */
public final class MainAnalyticsProvider extends r_2 implements a_2
{
	final ComponentCallbacks callbacks;
	final zc.a_2 qualifier;
	final a_2 parameters;

	public MainAnalyticsProvider(ComponentCallbacks callbacks, zc.a_2 qualifier, a_2 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object a() {
		return lc.a_2.a(this.callbacks).c().e(a0_2.b(AnalyticsTracker.class), this.qualifier, this.parameters);
	}
}
