/*
 * Obtains the PredictionsViewModel for a lifecycle owner through Koin's getViewModel. It is the
 * initializer that LazyKt.lazy calls on first access. The owner, qualifier and parameters are
 * captured when it is built and passed on unchanged.
 */
package com.sytevio.tarottime.ui.predictions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import predictions.PredictionsViewModel;

public final class PredictionsViewModelInitializer extends Lambda implements Function0 {
    final LifecycleOwner owner;
    final Qualifier qualifier;
    final Function0 parameters;

    public PredictionsViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Unlike AnalyticsInitializer's root-scope get, this goes through Koin's view-model lookup
        // for the owner, keyed by the PredictionsViewModel class.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(PredictionsViewModel.class), this.qualifier, this.parameters);
    }
}
