/*
 * Wraps the action from onboarding to the main menu in an argument-free NavDirections.
 */
package onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sytevio.tarot.time.card.reading.daily.horoscope.R

object OnBoardingDirections {
    fun actionMainMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_main_menu)
}
