/*
 * Resolves the AnalyticsTracker for the main menu from Koin's root scope when invoked;
 * MainFragment wraps this provider in a Lazy so the lookup runs on first access.
 */
package com.sytevio.tarottime.ui.main;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import services.AnalyticsTracker;

public final class MainAnalyticsProvider extends Lambda implements Function0
{
	final ComponentCallbacks callbacks;
	final Qualifier qualifier;
	final Function0 parameters;

	public MainAnalyticsProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		// The Koin instance is taken from the component on each call, and the null qualifier and
		// parameters passed by MainFragment ask for the unqualified definition.
		return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
	}
}
