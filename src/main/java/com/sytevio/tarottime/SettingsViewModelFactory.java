/*
 * Supplies the OnBoardingViewModel definition. Each call pairs a new TarotRepository, because
 * Repository is Kind.Factory, with the single AppSettings object, so all onboarding view models
 * share settings but not repositories.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import onboarding.OnBoardingViewModel;

import services.AppSettings;
import services.Repository;

/**
 * Builds OnBoardingViewModel from Repository and AppSettings. Parameters are ignored, so callers need not
 * pass any.
 */
final class SettingsViewModelFactory extends Lambda<OnBoardingViewModel> implements Function2<Scope, DefinitionParameters, OnBoardingViewModel> {
   /**
    * The class holds no state, so one object serves every request.
    */
   public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

   SettingsViewModelFactory() {
      super(2);
   }

   @Override
   public final OnBoardingViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The arguments follow the constructor order, Repository first and AppSettings second, and
      // both lookups use no qualifier.
      return new OnBoardingViewModel((Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (AppSettings)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
