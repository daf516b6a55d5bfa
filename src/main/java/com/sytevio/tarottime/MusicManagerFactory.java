/*
 * Koin definition for MusicPlayer that combines a caller-supplied LifecycleOwner, the stored
 * application and the single AppSettings into a MusicManager. Callers must resolve it with
 * parametersOf(owner).
 */
package com.sytevio.tarottime;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.sound.MusicManager;

import services.AppSettings;
import services.MusicPlayer;

/**
 * Builds MusicPlayer for the Kind.Factory definition, so a new MusicManager is created on each
 * call.
 */
final class MusicManagerFactory extends Lambda<MusicPlayer> implements Function2<Scope, DefinitionParameters, MusicPlayer> {
   final TarotApplication application;

   MusicManagerFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final MusicPlayer invoke(Scope $this$factory, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // The first parameter must be a LifecycleOwner; a value of any other type makes this cast
      // throw ClassCastException.
      LifecycleOwner lifecycleOwner = (LifecycleOwner)parameters.component1();
      // Each MusicManager is tied to its own owner, but all of them share one AppSettings object.
      return new MusicManager(this.application, lifecycleOwner, (AppSettings)$this$factory.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
