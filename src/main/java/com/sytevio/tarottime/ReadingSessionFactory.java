/*
 * Koin definition for BillingService: each call builds a GoogleBillingService from the
 * application, the caller's ScreenType and four resolved services. The definition is Kind.Factory,
 * so each view model that requests it gets a separate instance.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import billing.GoogleBillingService;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import services.AdTracker;
import services.AnalyticsTracker;
import services.AppDatabase;
import services.BillingService;
import services.BillingTracker;

final class ReadingSessionFactory extends Lambda<BillingService> implements Function2<Scope, DefinitionParameters, BillingService> {
   final TarotApplication application;

   ReadingSessionFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final BillingService invoke(Scope $this$factory, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // The ScreenType arrives through the parametersOf providers in the MainViewModel,
      // SplashViewModel and SubscriptionViewModel definitions. A first value of another type
      // throws ClassCastException.
      ScreenType screenType = (ScreenType)parameters.component1();
      // AppDatabase is Kind.Factory, so this service gets its own UserRealmDatabase. The three
      // trackers are singles shared with the rest of the app.
      return new GoogleBillingService(this.application, screenType, (AppDatabase)$this$factory.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (AnalyticsTracker)$this$factory.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (AdTracker)$this$factory.get(Reflection.getOrCreateKotlinClass(AdTracker.class), null, null), (BillingTracker)$this$factory.get(Reflection.getOrCreateKotlinClass(BillingTracker.class), null, null));
   }
}
