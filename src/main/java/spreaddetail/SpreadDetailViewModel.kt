/*
 * Holds the spread table. On creation it opens the repository and deals every card face down in
 * random order. Each placed card then gets its meaning from the repository and is appended to the
 * laid list. The deck list is only set here at creation.
 */
package spreaddetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.core.models.Card
import com.sytevio.tarottime.core.models.CardPlace
import com.sytevio.tarottime.core.models.TarotSpread
import com.sytevio.tarottime.ui.spread.shared.models.CardMeaning
import services.Repository

/**
 * The spread table: the shuffled, face-down deck, and the cards laid so far with the meaning of
 * each card at its place.
 */
class SpreadDetailViewModel(private val spread: TarotSpread, private val repository: Repository) : ViewModel() {

    /**
     * This init sits above deckCards, and initializers run in declaration order, so the repository
     * is open before getCards() runs.
     */
    init {
        repository.open()
    }

    /**
     * onEach turns the same Card objects face down, then shuffled() returns them in a new random
     * order.
     */
    private val deckCards = MutableLiveData<List<Card>>(
        repository.getCards().onEach { it.isFront = false }.shuffled()
    )

    private val selectedCards = MutableLiveData<List<CardMeaning>>(emptyList())

    fun getSpread(): TarotSpread = spread

    fun getDeckCards(): LiveData<List<Card>> = deckCards

    fun getSelectedCards(): LiveData<List<CardMeaning>> = selectedCards

    /** The content keys a meaning by card number, reversal, spread id and place order. */
    fun placeCard(card: Card, cardPlace: CardPlace) {
        val meaning = repository.getSpreadPrediction(card.number, cardPlace.isReversed, spread.id, cardPlace.order)
        // Appending builds a new list so observers get a new value; placing the same card twice
        // adds it twice.
        selectedCards.value = selectedCards.value.orEmpty() + CardMeaning(card, cardPlace, meaning)
    }

    fun hasSubscription(): Boolean = repository.isPremium()

    override fun onCleared() {
        repository.close()
    }
}
