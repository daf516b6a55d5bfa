/*
 * Stateless Koin view-model definition that builds SpreadDetailViewModel from the caller's
 * TarotSpread and a Repository. Callers must pass the spread as the first parameter.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.core.models.TarotSpread;

import services.Repository;

import spreaddetail.SpreadDetailViewModel;

final class SpreadDetailViewModelFactory extends Lambda<SpreadDetailViewModel> implements Function2<Scope, DefinitionParameters, SpreadDetailViewModel> {
   public static final SpreadDetailViewModelFactory INSTANCE = new SpreadDetailViewModelFactory();

   SpreadDetailViewModelFactory() {
      super(2);
   }

   @Override
   public final SpreadDetailViewModel invoke(Scope $this$viewModel, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // A first value of another type throws ClassCastException.
      TarotSpread currentSpread = (TarotSpread)parameters.component1();
      // Repository is Kind.Factory, so each SpreadDetailViewModel gets its own TarotRepository.
      // The lookup passes no parameters on.
      return new SpreadDetailViewModel(currentSpread, (Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
   }
}
