/*
 * Koin definition for SoundPlayer: each call builds a SoundManager from the stored application, a
 * caller-supplied LifecycleOwner and sound list, and the single AppSettings. Callers must resolve
 * it with parametersOf(owner, sounds) in that order.
 */
package com.sytevio.tarottime;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.sound.SoundManager;

import java.util.List;

import services.AppSettings;
import services.SoundPlayer;

final class SoundManagerFactory extends Lambda<SoundPlayer> implements Function2<Scope, DefinitionParameters, SoundPlayer> {
   final TarotApplication application;

   SoundManagerFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final SoundPlayer invoke(Scope $this$factory, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      LifecycleOwner lifecycleOwner = (LifecycleOwner)parameters.component1();
      // This is a raw List whose element type is not checked here. A second value that is not a
      // List throws ClassCastException.
      List sounds = (List)parameters.component2();
      // The argument order differs from the parameter order: AppSettings comes before the sound
      // list.
      return new SoundManager(this.application, lifecycleOwner, (AppSettings)$this$factory.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), sounds);
   }
}
