/*
 * Koin definition for AnalyticsTracker that wraps the application passed in by TarotApplication in
 * an AnalyticsTrackerImpl. It makes no container lookups and does not use the call parameters.
 */
package com.sytevio.tarottime;

import analytics.AnalyticsTrackerImpl;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.AnalyticsTracker;

final class CacheFactory extends Lambda<AnalyticsTracker> implements Function2<Scope, DefinitionParameters, AnalyticsTracker> {
   final TarotApplication application;

   CacheFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final AnalyticsTracker invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // The definition is registered as a single, so this runs once and every GoogleBillingService
      // receives the same tracker.
      return (AnalyticsTracker)(new AnalyticsTrackerImpl(this.application));
   }
}
