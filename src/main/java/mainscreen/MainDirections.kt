/*
 * Wraps each main-menu action id from the navigation graph in a NavDirections that carries no
 * arguments, ready for NavController.navigate.
 */
package mainscreen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sytevio.tarot.time.card.reading.daily.horoscope.R

object MainDirections {
    @JvmStatic
    fun actionPersonality(): NavDirections = ActionOnlyNavDirections(R.id.action_personality)

    @JvmStatic
    fun actionHoroscope(): NavDirections = ActionOnlyNavDirections(R.id.action_horoscope)

    @JvmStatic
    fun actionPredictions(): NavDirections = ActionOnlyNavDirections(R.id.action_predictions)

    @JvmStatic
    fun actionTarotSpreadList(): NavDirections = ActionOnlyNavDirections(R.id.action_tarot_spread_list)
}
