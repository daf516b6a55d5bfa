/*
 * Picks one of four drawables by card number; floorMod keeps the index in 0 to 3, so card 5 gets
 * index 1 and card -1 gets index 3.
 */
package images

import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.Card

/** The picture of a card: a few placeholder faces, told apart by the card's name shown beside them. */
object CardImages {

    private val faces = intArrayOf(
        R.drawable.card_face_1,
        R.drawable.card_face_2,
        R.drawable.card_face_3,
        R.drawable.card_face_4
    )

    @JvmStatic
    fun imageOf(card: Card): Int = faces[Math.floorMod(card.number, faces.size)]
}
