/*
 * Stateless Koin view-model definition that builds ReadingWithSpreadViewModel only from values the
 * caller passes, with no container lookups. Callers must pass the TarotSpread first and the deck
 * card list second.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.core.models.TarotSpread;

import java.util.List;

import spreadreading.ReadingWithSpreadViewModel;

final class ReadingViewModelWithSpreadFactory extends Lambda<ReadingWithSpreadViewModel> implements Function2<Scope, DefinitionParameters, ReadingWithSpreadViewModel> {
   public static final ReadingViewModelWithSpreadFactory INSTANCE = new ReadingViewModelWithSpreadFactory();

   ReadingViewModelWithSpreadFactory() {
      super(2);
   }

   @Override
   public final ReadingWithSpreadViewModel invoke(Scope $this$viewModel, DefinitionParameters parameters) {
      Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      TarotSpread currentSpread = (TarotSpread)parameters.component1();
      // This is a raw List, so its element type is not checked here. A second value that is not a
      // List throws ClassCastException.
      List deckCards = (List)parameters.component2();
      return new ReadingWithSpreadViewModel(currentSpread, deckCards);
   }
}
