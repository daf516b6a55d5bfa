/*
 * Stateless Koin view-model definition for SubscriptionViewModel. It reads a ScreenType from the
 * caller's parameters and resolves the single RemoteConfig, a new Repository, a new BillingService
 * built for that ScreenType, and the single AppSettings. It then passes them to the constructor in
 * that order.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import services.AppSettings;
import services.BillingService;
import services.RemoteConfig;
import services.Repository;

import app.subscription.SubscriptionViewModel;

final class OnboardingViewModelFactory extends Lambda<SubscriptionViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionViewModel> {
   public static final OnboardingViewModelFactory INSTANCE = new OnboardingViewModelFactory();

   OnboardingViewModelFactory() {
      super(2);
   }

   @Override
   public final SubscriptionViewModel invoke(Scope $this$viewModel, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // The caller must pass a ScreenType first. The value is final so the provider below can
      // capture it.
      final ScreenType type = (ScreenType)parameters.component1();
      RemoteConfig remoteConfig = (RemoteConfig)$this$viewModel.get(Reflection.getOrCreateKotlinClass(RemoteConfig.class), null, null);
      Repository repository = (Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null);
      // The provider runs when Koin builds the BillingService and hands the same ScreenType to
      // ReadingSessionFactory. Because that definition is Kind.Factory, a new GoogleBillingService
      // is made for each view model.
      BillingService billingService = (BillingService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(BillingService.class), null, new kotlin.jvm.functions.Function0<DefinitionParameters>() {
         @Override
         public DefinitionParameters invoke() {
            return org.koin.core.parameter.DefinitionParametersKt.parametersOf(type);
         }
      });
      return new SubscriptionViewModel(remoteConfig, repository, billingService, (AppSettings)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
