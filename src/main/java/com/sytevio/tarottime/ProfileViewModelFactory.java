/*
 * Stateless Koin view-model definition, shared through INSTANCE, that builds SettingsViewModel
 * from the single AppSettings and ignores the call parameters.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import services.AppSettings;

import settings.SettingsViewModel;

final class ProfileViewModelFactory extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
   public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

   ProfileViewModelFactory() {
      super(2);
   }

   @Override
   public final SettingsViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // AppSettings is a single, so every SettingsViewModel receives the same PreferenceSettings
      // object that the other consumers hold.
      return new SettingsViewModel((AppSettings)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
