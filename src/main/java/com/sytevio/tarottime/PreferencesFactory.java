/*
 * Koin definition for AdTracker that wraps the stored application in an AdjustTracker, with no
 * container lookups and no use of the call parameters.
 */
package com.sytevio.tarottime;

import app.retargeting.AdjustTracker;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.AdTracker;

final class PreferencesFactory extends Lambda<AdTracker> implements Function2<Scope, DefinitionParameters, AdTracker> {
   final TarotApplication application;

   PreferencesFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final AdTracker invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // It is built once as a single, and BillingTrackerImpl and each GoogleBillingService receive
      // this same tracker.
      return (AdTracker)(new AdjustTracker(this.application));
   }
}
