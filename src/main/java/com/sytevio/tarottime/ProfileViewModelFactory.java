package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import services.AppSettings;

import settings.SettingsViewModel;

/**
 * Builds SettingsViewModel from AppSettings alone. Parameters are ignored, so callers need not
 * pass any.
 */
final class ProfileViewModelFactory extends r_2<SettingsViewModel> implements p_2<a_2, yc.a_2, SettingsViewModel> {
   public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

   ProfileViewModelFactory() {
      super(2);
   }

   @Override
   public final SettingsViewModel h(a_2 $this$viewModel, yc.a_2 it) {
      q_2.f($this$viewModel, "$this$viewModel");
      q_2.f(it, "it");
      return new SettingsViewModel((AppSettings)$this$viewModel.e(a0_2.b(AppSettings.class), null, null));
   }
}
