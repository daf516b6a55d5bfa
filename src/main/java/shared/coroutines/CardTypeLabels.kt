/*
 * Maps each birth card type to the string resource of its title.
 */
package shared.coroutines

import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.enums.CardType

/** The title shown for each kind of birth card. */
object CardTypeLabels {

    /**
     * The when covers every CardType without an else, so the result is never null despite the Int?
     * type.
     */
    fun resIdOf(type: CardType): Int? = when (type) {
        CardType.CHARACTER -> R.string.card_type_character
        CardType.TALENT -> R.string.card_type_talent
        CardType.ADDITIONAL -> R.string.card_type_additional
    }
}
