/*
 * Builds the action to the meaning screen, packing the spread and the laid cards under "spread"
 * and "cards", the keys SpreadMeaningFragment reads back.
 */
package com.sytevio.tarottime.ui.spread.spreadTable

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.TarotSpread
import com.sytevio.tarottime.ui.spread.shared.models.CardMeaning

/** Navigation from the spread table (destination_spread). */
object SpreadTableFragmentDirections {

    fun actionTarotSpreadMeaning(spread: TarotSpread, cards: Array<CardMeaning>): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_tarot_spread_meaning
            override val arguments: Bundle = Bundle().apply {
                putParcelable("spread", spread)
                // The array is read back as Parcelable[], so the reader has to cast each element
                // to CardMeaning.
                putParcelableArray("cards", cards)
            }
        }
}
