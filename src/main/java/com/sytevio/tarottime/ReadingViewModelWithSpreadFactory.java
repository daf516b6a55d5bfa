package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.core.models.TarotSpread;

import java.util.List;

import spreadreading.ReadingWithSpreadViewModel;

/**
 * Builds ReadingWithSpreadViewModel purely from parameters: first a TarotSpread, then a List of
 * deck cards. Nothing comes from the module.
 */
final class ReadingViewModelWithSpreadFactory extends r_2<ReadingWithSpreadViewModel> implements p_2<a_2, yc.a_2, ReadingWithSpreadViewModel> {
   public static final ReadingViewModelWithSpreadFactory INSTANCE = new ReadingViewModelWithSpreadFactory();

   ReadingViewModelWithSpreadFactory() {
      super(2);
   }

   @Override
   public final ReadingWithSpreadViewModel h(a_2 $this$viewModel, yc.a_2 parameters) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      TarotSpread currentSpread = (TarotSpread)parameters.a();
      // This is a raw List cast, so element types are not checked here.
      List deckCards = (List)parameters.b();
      return new ReadingWithSpreadViewModel(currentSpread, deckCards);
   }
}
