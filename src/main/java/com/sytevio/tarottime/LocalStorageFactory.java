/*
 * Koin definition that wraps the stored TarotApplication in PreferenceSettings, with no container
 * lookups.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.prefs.PreferenceSettings;

import services.AppSettings;

/**
 * Builds PreferenceSettings from the application Context for AppSettings, which is registered as
 * Kind.Single. Parameters are ignored.
 */
final class LocalStorageFactory extends Lambda<AppSettings> implements Function2<Scope, DefinitionParameters, AppSettings> {
   final TarotApplication application;

   LocalStorageFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final AppSettings invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Because the definition is a single, this one object is the AppSettings shared by
      // TarotRepository, MusicManager, SoundManager and every view model that requests it.
      return (AppSettings)(new PreferenceSettings(this.application));
   }
}
