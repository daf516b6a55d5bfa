/*
 * Obtains the SettingsViewModel for a lifecycle owner through Koin's getViewModel. It is the
 * initializer LazyKt.lazy runs on the first getValue. The owner, qualifier and parameters are
 * captured when it is built and forwarded unchanged, as in PredictionsViewModelInitializer.
 */
package com.sytevio.tarottime.ui.settings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import settings.SettingsViewModel;

public final class SettingsViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public SettingsViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // The lookup is keyed by the SettingsViewModel Kotlin class and goes through Koin's
        // view-model lookup for the owner, not through the root scope.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), this.qualifier, this.parameters);
    }
}
