/*
 * Koin view-model definition for SpreadListViewModel that resolves nothing from the container.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.spreadlist.SpreadListViewModel;

/**
 * Passes the TarotApplication given in the module to every SpreadListViewModel it builds. Parameters
 * are ignored.
 */
final class SpreadViewModelFactory extends Lambda<SpreadListViewModel> implements Function2<Scope, DefinitionParameters, SpreadListViewModel> {
   /**
    * TarotApplication's module lambda sets this once to the application itself, and it is the only
    * state this factory holds.
    */
   final TarotApplication application;

   SpreadViewModelFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final SpreadListViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // The definition is Kind.Factory, so each request gets a new view model.
      return new SpreadListViewModel(this.application);
   }
}
