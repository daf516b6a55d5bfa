package com.sytevio.tarottime;

import app.retargeting.AdjustTracker;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import services.AdTracker;

/**
 * Builds AdjustTracker as the AdTracker. Both BillingTracker and BillingService depend on this
 * definition.
 */
final class PreferencesFactory extends r_2<AdTracker> implements p_2<a_2, yc.a_2, AdTracker> {
   final TarotApplication application;

   PreferencesFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final AdTracker h(a_2 $this$single, yc.a_2 it) {
      q_2.f($this$single, "$this$single");
      q_2.f(it, "it");
      return (AdTracker)(new AdjustTracker(this.application));
   }
}
