package spreadreading

import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.core.models.TarotSpread
import com.sytevio.tarottime.ui.spread.shared.models.CardMeaning

/** The spread-meaning screen: the spread and its laid cards, in the order they were laid. */
class ReadingWithSpreadViewModel(val spread: TarotSpread, val cards: List<CardMeaning>) : ViewModel()
