package com.sytevio.tarottime.ui.main;

import app.util.r_2;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import yc.a_2;
import yc.b_2;

// Supplies the main screen type as the view model's parameters
final class MainScreenSpec extends r_2<a_2>
	implements bb.a_2<a_2>
{
	/**
	 * The single shared instance that MainFragment passes as the view model's parameters.
	 */
	public static final MainScreenSpec INSTANCE = new MainScreenSpec();

	MainScreenSpec() {
		super(0);
	}

	@Override
	public final a_2 a() {
		// Always ScreenType.MAIN, so every call yields parameters for the main screen.
		return b_2.b(ScreenType.MAIN);
	}
}
