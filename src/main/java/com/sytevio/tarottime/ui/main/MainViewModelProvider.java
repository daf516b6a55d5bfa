/*
 * Fetches MainViewModel through Koin's view model extension for a lifecycle owner, forwarding the
 * qualifier and the parameter supplier; MainFragment passes MainScreenSpec and keeps the result
 * behind a Lazy.
 */
package com.sytevio.tarottime.ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import mainscreen.MainViewModel;

public final class MainViewModelProvider extends Lambda implements Function0
{
	final LifecycleOwner owner;
	final Qualifier qualifier;
	final Function0 parameters;

	public MainViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel invoke() {
		// The model is scoped to the owner's ViewModelStore, so a recreated view of the same
		// fragment reuses the existing model.
		return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner,
			Reflection.getOrCreateKotlinClass(MainViewModel.class),
			this.qualifier,
			this.parameters);
	}
}
