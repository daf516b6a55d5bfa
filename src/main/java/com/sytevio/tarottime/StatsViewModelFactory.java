/*
 * Stateless Koin view-model definition, shared through INSTANCE, that builds PredictionsViewModel
 * from a Repository and ignores the call parameters.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import predictions.PredictionsViewModel;

import services.Repository;

final class StatsViewModelFactory extends Lambda<PredictionsViewModel> implements Function2<Scope, DefinitionParameters, PredictionsViewModel> {
   /**
    * The class has no fields, so one object can serve every request.
    */
   public static final StatsViewModelFactory INSTANCE = new StatsViewModelFactory();

   StatsViewModelFactory() {
      super(2);
   }

   @Override
   public final PredictionsViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(it, "it");
      // Repository is Kind.Factory, so each PredictionsViewModel gets its own TarotRepository and
      // database objects rather than a shared one.
      return new PredictionsViewModel((Repository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
   }
}
