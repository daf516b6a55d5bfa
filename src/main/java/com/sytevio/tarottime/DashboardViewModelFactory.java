package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import dashboard.DashboardViewModel;

import services.AppSettings;

/**
 * Builds DashboardViewModel from AppSettings alone. Parameters are ignored, so callers need not
 * pass any.
 */
final class DashboardViewModelFactory extends r_2<DashboardViewModel> implements p_2<a_2, yc.a_2, DashboardViewModel> {
   public static final DashboardViewModelFactory INSTANCE = new DashboardViewModelFactory();

   DashboardViewModelFactory() {
      super(2);
   }

   @Override
   public final DashboardViewModel h(a_2 $this$viewModel, yc.a_2 it) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(it, "it");
      return new DashboardViewModel((AppSettings)$this$viewModel.e(a0_2.b(AppSettings.class), null, null));
   }
}
