/*
 * Builds the action to the spread table, carrying the chosen spread as a Parcelable under the
 * "spread" key that SpreadTableFragmentArgs.fromBundle reads back.
 */
package app.ui.spreadlist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.TarotSpread

/** Navigation from the spread list (destination_spread_list). */
object SpreadListFragmentDirections {

    fun actionTarotSpread(spread: TarotSpread): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_tarot_spread
            override val arguments: Bundle = Bundle().apply { putParcelable("spread", spread) }
        }
}
