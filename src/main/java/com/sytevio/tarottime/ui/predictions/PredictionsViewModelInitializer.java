package com.sytevio.tarottime.ui.predictions;

import androidx.lifecycle.x_2;
import androidx.lifecycle.y0_2;

import bb.a_2;

import app.util.a0_2;
import app.util.r_2;

import m9.PredictionsViewModel;

/**
 * Resolves PredictionsViewModel for the given owner. The qualifier and parameters may be null;
 * PredictionsFragment passes null for both.
 */
public final class PredictionsViewModelInitializer extends r_2 implements a_2 {
    final x_2 owner;
    final zc.a_2 qualifier;
    final a_2 parameters;

    public PredictionsViewModelInitializer(x_2 owner, zc.a_2 qualifier, a_2 parameters) {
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
        return qc.a_2.b(owner, a0_2.b(PredictionsViewModel.class), qualifier, parameters);
    }
}
