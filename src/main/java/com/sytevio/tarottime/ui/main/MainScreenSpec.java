/*
 * One shared instance is used, and each invoke builds a fresh DefinitionParameters carrying
 * ScreenType.MAIN for MainFragment's MainViewModel lookup.
 */
package com.sytevio.tarottime.ui.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.ui.shared.models.ScreenType;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

// Supplies the main screen type as the view model's parameters
final class MainScreenSpec extends Lambda<DefinitionParameters>
	implements Function0<DefinitionParameters>
{
	public static final MainScreenSpec INSTANCE = new MainScreenSpec();

	MainScreenSpec() {
		super(0);
	}

	@Override
	public final DefinitionParameters invoke() {
		// parametersOf wraps the value so that the view model definition can read it as its first
		// parameter.
		return DefinitionParametersKt.parametersOf(ScreenType.MAIN);
	}
}
