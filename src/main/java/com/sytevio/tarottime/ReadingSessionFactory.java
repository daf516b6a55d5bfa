package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import billing.GoogleBillingService;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import services.AdTracker;
import services.AnalyticsTracker;
import services.AppDatabase;
import services.BillingService;
import services.BillingTracker;

/**
 * Builds GoogleBillingService as the BillingService. The ScreenType must come as the first
 * parameter, and the Reading, Notes and Onboarding view-model factories supply it.
 */
final class ReadingSessionFactory extends r_2<BillingService> implements p_2<a_2, yc.a_2, BillingService> {
   final TarotApplication application;

   ReadingSessionFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final BillingService h(a_2 $this$factory, yc.a_2 parameters) {
      q_2.f($this$factory, "$this$factory");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      ScreenType screenType = (ScreenType)parameters.a();
      // AppDatabase, AnalyticsTracker, AdTracker and BillingTracker must all be registered in the
      // module. A new service is created on every call.
      return (BillingService)(new GoogleBillingService(this.application, screenType, (AppDatabase)$this$factory.e(a0_2.b(AppDatabase.class), null, null), (AnalyticsTracker)$this$factory.e(a0_2.b(AnalyticsTracker.class), null, null), (AdTracker)$this$factory.e(a0_2.b(AdTracker.class), null, null), (BillingTracker)$this$factory.e(a0_2.b(BillingTracker.class), null, null)));
   }
}
