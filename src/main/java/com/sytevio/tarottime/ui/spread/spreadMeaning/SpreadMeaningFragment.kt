/*
 * Builds the whole screen once in onCreateView. The Koin ViewModel gets the spread and the card
 * meanings taken from the fragment's arguments. Each card becomes a row inflated straight into a
 * LinearLayout, with no adapter or recycling.
 */
package com.sytevio.tarottime.ui.spread.spreadMeaning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.TarotSpread
import com.sytevio.tarottime.ui.spread.shared.models.CardMeaning
import images.CardImages
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import spreadreading.ReadingWithSpreadViewModel

/** The spread's meaning (destination_spread_meaning): each laid card with its place and its meaning there. */
class SpreadMeaningFragment : Fragment() {

    private val viewModel: ReadingWithSpreadViewModel by viewModel {
        // The Bundle needs the app's class loader before getParcelable, or unparcelling
        // TarotSpread and CardMeaning cannot find their classes.
        val arguments = requireArguments().apply { classLoader = CardMeaning::class.java.classLoader }
        val spread = arguments.getParcelable<TarotSpread>("spread")
        // getParcelableArray yields Parcelable[], so each element is cast back; a missing "cards"
        // entry gives an empty list.
        val cards = arguments.getParcelableArray("cards").orEmpty().map { it as CardMeaning }
        parametersOf(spread, cards)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.destination_spread_meaning, container, false)
        root.findViewById<TextView>(R.id.text_spread_name).text = viewModel.spread.name
        val list = root.findViewById<LinearLayout>(R.id.layout_meanings)
        viewModel.cards.forEach { item ->
            val row = inflater.inflate(R.layout.item_card_meaning, list, false)
            row.findViewById<ImageView>(R.id.image_card).setImageResource(CardImages.imageOf(item.card))
            row.findViewById<TextView>(R.id.text_place).text = item.place.name
            row.findViewById<TextView>(R.id.text_card).text =
                if (item.place.isReversed) getString(R.string.spread_card_reversed, item.card.name) else item.card.name
            // A null meaning shows the spread_meaning_missing text rather than an empty line.
            row.findViewById<TextView>(R.id.text_meaning).text = item.meaning ?: getString(R.string.spread_meaning_missing)
            list.addView(row)
        }
        return root
    }
}
