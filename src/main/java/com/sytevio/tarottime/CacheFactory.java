package com.sytevio.tarottime;

import analytics.AnalyticsTrackerImpl;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import services.AnalyticsTracker;

/**
 * Builds AnalyticsTrackerImpl from the application Context for the AnalyticsTracker definition.
 * Parameters are ignored.
 */
final class CacheFactory extends r_2<AnalyticsTracker> implements p_2<a_2, yc.a_2, AnalyticsTracker> {
   final TarotApplication application;

   CacheFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final AnalyticsTracker h(a_2 $this$single, yc.a_2 it) {
      q_2.f($this$single, "$this$single");
      q_2.f(it, "it");
      return (AnalyticsTracker)(new AnalyticsTrackerImpl(this.application));
   }
}
