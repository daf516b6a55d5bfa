package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import services.BillingService;
import services.RemoteConfig;
import services.Repository;

import app.subscription.SubscriptionViewModel;

/**
 * Builds SubscriptionViewModel from RemoteConfig, Repository and BillingService. The first
 * parameter must be a ScreenType.
 */
final class OnboardingViewModelFactory extends r_2<SubscriptionViewModel> implements p_2<a_2, yc.a_2, SubscriptionViewModel> {
   public static final OnboardingViewModelFactory INSTANCE = new OnboardingViewModelFactory();

   OnboardingViewModelFactory() {
      super(2);
   }

   @Override
   public final SubscriptionViewModel h(a_2 $this$viewModel, yc.a_2 parameters) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      final ScreenType type = (ScreenType)parameters.a();
      // RemoteConfig and Repository need no parameters. Only the BillingService lookup carries the
      // ScreenType, which ReadingSessionFactory reads as its first parameter.
      RemoteConfig remoteConfig = (RemoteConfig)$this$viewModel.e(a0_2.b(RemoteConfig.class), null, null);
      Repository repository = (Repository)$this$viewModel.e(a0_2.b(Repository.class), null, null);
      BillingService billingService = (BillingService)$this$viewModel.e(a0_2.b(BillingService.class), null, new bb.a_2<yc.a_2>() {
         @Override
         public yc.a_2 a() {
            return yc.b_2.b(type);
         }
      });
      return new SubscriptionViewModel(remoteConfig, repository, billingService);
   }
}
