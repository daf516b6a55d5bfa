package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.core.models.TarotSpread;

import services.Repository;

import spreaddetail.SpreadDetailViewModel;

/**
 * Builds SpreadDetailViewModel. The first parameter must be a TarotSpread, and the Repository
 * comes from the module.
 */
final class SpreadDetailViewModelFactory extends r_2<SpreadDetailViewModel> implements p_2<a_2, yc.a_2, SpreadDetailViewModel> {
   public static final SpreadDetailViewModelFactory INSTANCE = new SpreadDetailViewModelFactory();

   SpreadDetailViewModelFactory() {
      super(2);
   }

   @Override
   public final SpreadDetailViewModel h(a_2 $this$viewModel, yc.a_2 parameters) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      // A first parameter of any other type fails this cast with ClassCastException.
      TarotSpread currentSpread = (TarotSpread)parameters.a();
      return new SpreadDetailViewModel(currentSpread, (Repository)$this$viewModel.e(a0_2.b(Repository.class), null, null));
   }
}
