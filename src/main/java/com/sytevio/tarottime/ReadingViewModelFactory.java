/*
 * Stateless Koin view-model definition for MainViewModel. It takes the ScreenType from the caller
 * and resolves Repository, a BillingService built for that ScreenType, and the single AppSettings.
 * Repository and BillingService are Kind.Factory, so each MainViewModel gets its own.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import mainscreen.MainViewModel;

import services.AppSettings;
import services.BillingService;
import services.Repository;

/**
 * Builds MainViewModel. Callers must pass the screen's ScreenType as the first parameter.
 */
final class ReadingViewModelFactory extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
   public static final ReadingViewModelFactory INSTANCE = new ReadingViewModelFactory();

   ReadingViewModelFactory() {
      super(2);
   }

   @Override
   public final MainViewModel invoke(Scope $this$viewModel, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // The value is final so the provider below can capture it. A first value that is not a
      // ScreenType throws ClassCastException.
      final ScreenType type = (ScreenType)parameters.component1();
      return new MainViewModel((Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (BillingService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(BillingService.class), null, new kotlin.jvm.functions.Function0<DefinitionParameters>() {
         @Override
         public DefinitionParameters invoke() {
            // Koin evaluates this when it builds the BillingService, so ReadingSessionFactory sees
            // the same ScreenType as its first parameter.
            return org.koin.core.parameter.DefinitionParametersKt.parametersOf(type);
         }
      }), (AppSettings)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
