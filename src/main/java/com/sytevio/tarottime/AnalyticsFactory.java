/*
 * Koin definition for BillingTracker. Each invoke ignores its parameters and wraps the stored
 * application and a resolved AdTracker in a BillingTrackerImpl. TarotApplication registers it as a
 * single, so the container builds it once and reuses it.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import billingtracking.BillingTrackerImpl;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.AdTracker;
import services.BillingTracker;

final class AnalyticsFactory extends Lambda<BillingTracker> implements Function2<Scope, DefinitionParameters, BillingTracker> {
   final TarotApplication application;

   AnalyticsFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final BillingTracker invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The AdTracker comes from the PreferencesFactory single, so this tracker shares one
      // AdjustTracker with every GoogleBillingService.
      return new BillingTrackerImpl(this.application, (AdTracker)$this$single.get(Reflection.getOrCreateKotlinClass(AdTracker.class), null, null));
   }
}
