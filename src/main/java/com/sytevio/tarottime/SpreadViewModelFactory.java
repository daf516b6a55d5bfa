package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import spread.SpreadViewModel;

/**
 * Passes the TarotApplication given in the module to every SpreadViewModel it builds. Parameters
 * are ignored.
 */
final class SpreadViewModelFactory extends r_2<SpreadViewModel> implements p_2<a_2, yc.a_2, SpreadViewModel> {
   final TarotApplication application;

   SpreadViewModelFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final SpreadViewModel h(a_2 $this$viewModel, yc.a_2 it) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(it, "it");
      return new SpreadViewModel(this.application);
   }
}
