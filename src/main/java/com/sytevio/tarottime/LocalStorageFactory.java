package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import app.prefs.PreferenceSettings;

import services.AppSettings;

/**
 * Builds PreferenceSettings from the application Context for AppSettings, which is registered as
 * d_2.Single. Parameters are ignored.
 */
final class LocalStorageFactory extends r_2<AppSettings> implements p_2<a_2, yc.a_2, AppSettings> {
   final TarotApplication application;

   LocalStorageFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final AppSettings h(a_2 $this$single, yc.a_2 it) {
      q_2.f($this$single, "$this$single");
      q_2.f(it, "it");
      return (AppSettings)(new PreferenceSettings(this.application));
   }
}
