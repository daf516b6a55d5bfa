package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import billingtracking.BillingTrackerImpl;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import services.AdTracker;
import services.BillingTracker;

/**
 * Builds BillingTrackerImpl as the BillingTracker. It needs the application Context and the
 * AdTracker definition, and it ignores parameters.
 */
final class AnalyticsFactory extends r_2<BillingTracker> implements p_2<a_2, yc.a_2, BillingTracker> {
   final TarotApplication application;

   AnalyticsFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final BillingTracker h(a_2 $this$single, yc.a_2 it) {
      q_2.f($this$single, "$this$single");
      q_2.f(it, "it");
      return (BillingTracker)(new BillingTrackerImpl(this.application, (AdTracker)$this$single.e(a0_2.b(AdTracker.class), null, null)));
   }
}
