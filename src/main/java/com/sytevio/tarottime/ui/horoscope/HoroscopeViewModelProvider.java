package com.sytevio.tarottime.ui.horoscope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import bb.a_2;

import app.util.a0_2;
import app.util.r_2;

import horoscopescreen.HoroscopeViewModel;

/**
 * Resolves the HoroscopeViewModel for the given owner with the stored qualifier and parameters.
 * HoroscopeFragment passes itself and two nulls.
 */
public final class HoroscopeViewModelProvider extends r_2 implements a_2
{
	final x_2 owner;
	final zc.a_2 qualifier;
	final a_2 parameters;

	public HoroscopeViewModelProvider(x_2 owner, zc.a_2 qualifier, a_2 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel a() {
		return qc.a_2.b(this.owner,
			a0_2.b(HoroscopeViewModel.class),
			this.qualifier,
			this.parameters);
	}
}
