package com.sytevio.tarottime;

import bb.p_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import bd.a_2;

import history.HistoryViewModel;

import services.Repository;

/**
 * Builds HistoryViewModel from Repository alone. Parameters are ignored, so callers need not pass
 * any.
 */
final class HistoryViewModelFactory extends r_2<HistoryViewModel> implements p_2<a_2, yc.a_2, HistoryViewModel> {
   public static final HistoryViewModelFactory INSTANCE = new HistoryViewModelFactory();

   HistoryViewModelFactory() {
      super(2);
   }

   @Override
   public final HistoryViewModel h(a_2 $this$viewModel, yc.a_2 it) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(it, "it");
      return new HistoryViewModel((Repository)$this$viewModel.e(a0_2.b(Repository.class), null, null));
   }
}
