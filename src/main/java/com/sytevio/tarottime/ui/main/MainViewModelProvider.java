package com.sytevio.tarottime.ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import bb.a_2;

import app.util.a0_2;
import app.util.r_2;

import mainscreen.MainViewModel;

/**
 * Resolves the MainViewModel for the given owner. MainFragment passes a null qualifier and
 * MainScreenSpec.INSTANCE as the parameters.
 */
public final class MainViewModelProvider extends r_2 implements a_2
{
	final x_2 owner;
	final zc.a_2 qualifier;
	final a_2 parameters;

	public MainViewModelProvider(x_2 owner, zc.a_2 qualifier, a_2 parameters) {
		super(0);
		this.owner = owner;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel a() {
		return qc.a_2.b(this.owner,
			a0_2.b(MainViewModel.class),
			this.qualifier,
			this.parameters);
	}
}
