package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import notes.NotesViewModel;

import services.BillingService;
import services.Repository;

/**
 * Builds NotesViewModel. Callers must pass the screen's ScreenType as the first parameter.
 */
final class NotesViewModelFactory extends r_2<NotesViewModel> implements p_2<a_2, yc.a_2, NotesViewModel> {
   public static final NotesViewModelFactory INSTANCE = new NotesViewModelFactory();

   NotesViewModelFactory() {
      super(2);
   }

   @Override
   public final NotesViewModel h(a_2 $this$viewModel, yc.a_2 parameters) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(parameters, "<name for destructuring parameter 0>");
      final ScreenType type = (ScreenType)parameters.a();
      // The lambda hands the same ScreenType on to the BillingService lookup, where
      // ReadingSessionFactory reads it as its first parameter.
      return new NotesViewModel((Repository)$this$viewModel.e(a0_2.b(Repository.class), null, null), (BillingService)$this$viewModel.e(a0_2.b(BillingService.class), null, new bb.a_2<yc.a_2>() {
         @Override
         public yc.a_2 a() {
            return yc.b_2.b(type);
         }
      }));
   }
}
