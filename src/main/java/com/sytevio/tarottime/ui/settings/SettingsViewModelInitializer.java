package com.sytevio.tarottime.ui.settings;

import androidx.lifecycle.x_2;
import androidx.lifecycle.y0_2;

import bb.a_2;

import app.util.a0_2;
import app.util.r_2;

import o9.SettingsViewModel;

/**
 * Resolves SettingsViewModel for the given owner. The qualifier and parameters may be null;
 * SettingsFragment passes null for both.
 */
public final class SettingsViewModelInitializer extends r_2 implements a_2 {
    final x_2 owner;
    final zc.a_2 qualifier;
    final a_2 parameters;

    public SettingsViewModelInitializer(x_2 owner, zc.a_2 qualifier, a_2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final y0_2 a() {
        x_2 owner = this.owner;
        zc.a_2 qualifier = this.qualifier;
        a_2 parameters = this.parameters;
        return qc.a_2.b(owner, a0_2.b(SettingsViewModel.class), qualifier, parameters);
    }
}
