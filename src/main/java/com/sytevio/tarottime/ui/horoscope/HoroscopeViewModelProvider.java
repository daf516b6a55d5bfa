/*
 * Lazily obtains the HoroscopeViewModel through Koin's view model support for a lifecycle owner;
 * HoroscopeFragment wraps this provider in a Lazy so the lookup happens on first use.
 */
package com.sytevio.tarottime.ui.horoscope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import horoscopescreen.HoroscopeViewModel;

public final class HoroscopeViewModelProvider extends Lambda implements Function0
{
	final LifecycleOwner owner;
	final Qualifier qualifier;
	final Function0 parameters;

	public HoroscopeViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel invoke() {
		// Koin's getViewModel scopes the model to the owner's ViewModelStore, so repeated calls
		// for the same owner return the instance the store already holds.
		return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner,
			Reflection.getOrCreateKotlinClass(HoroscopeViewModel.class),
			this.qualifier,
			this.parameters);
	}
}
