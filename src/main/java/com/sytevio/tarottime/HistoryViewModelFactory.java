/*
 * Stateless Koin view-model definition for HoroscopeViewModel, reached through the shared
 * INSTANCE. The Repository it resolves is a Kind.Factory definition, so each HoroscopeViewModel
 * gets its own TarotRepository with its own pair of database objects.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import horoscopescreen.HoroscopeViewModel;

import services.Repository;

/**
 * Builds HoroscopeViewModel from Repository alone. Parameters are ignored, so callers need not pass
 * any.
 */
final class HistoryViewModelFactory extends Lambda<HoroscopeViewModel> implements Function2<Scope, DefinitionParameters, HoroscopeViewModel> {
   public static final HistoryViewModelFactory INSTANCE = new HistoryViewModelFactory();

   HistoryViewModelFactory() {
      super(2);
   }

   @Override
   public final HoroscopeViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The lookup uses no qualifier and no parameters, which matches how TarotApplication
      // registers Repository.
      return new HoroscopeViewModel((Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
   }
}
