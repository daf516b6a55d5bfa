/*
 * Koin view-model definition for RateUsState, stateless and shared through INSTANCE. Its only
 * dependency, AppSettings, is a single, so every RateUsState it builds sees the same
 * PreferenceSettings object.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rating.RateUsState;

import services.AppSettings;

/**
 * Builds RateUsState from AppSettings alone. Parameters are ignored, so callers need not
 * pass any.
 */
final class DashboardViewModelFactory extends Lambda<RateUsState> implements Function2<Scope, DefinitionParameters, RateUsState> {
   /**
    * One shared object is enough because the class keeps no state between calls.
    */
   public static final DashboardViewModelFactory INSTANCE = new DashboardViewModelFactory();

   DashboardViewModelFactory() {
      super(2);
   }

   @Override
   public final RateUsState invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup uses no qualifier, so it needs an unqualified AppSettings definition in the
      // module.
      return new RateUsState((AppSettings)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
