/*
 * Builds the argument-free actions from the splash screen to the main menu or to onboarding.
 */
package app.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sytevio.tarot.time.card.reading.daily.horoscope.R

object SplashScreenFragmentDirections {
    fun actionMainMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_main_menu)

    fun actionOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.action_onboarding)
}
