/*
 * Builds the fixed list of four spreads once, when the model is created, resolving names and place
 * labels from the application's string resources. spread and place fill in the values every entry
 * shares, so the list reads as plain data. Because the strings are read at construction, a
 * language change shows only in a model made afterwards.
 */
package app.ui.spreadlist

import android.app.Application
import android.graphics.Point
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.core.models.CardPlace
import com.sytevio.tarottime.core.models.TarotSpread

/**
 * The spread catalogue. Ids 1..4 match the spread ids of the content's spread texts; id 2 is the
 * free one. Grid units: a place is 2 by 2 cells, its position is its centre.
 */
class SpreadListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Worked layout: spread 1 is 8 by 2 cells with centres at x 1, 4 and 7. Its 2-cell-wide places
     * therefore cover 0 to 2, 3 to 5 and 6 to 8, with one empty column between each pair.
     */
    val spreads: LiveData<List<TarotSpread>> = MutableLiveData(
        listOf(
            spread(1, R.string.spread_1_name, R.string.spread_1_description, R.drawable.spread_1, 8, 2,
                place(0, 1, 1, R.string.spread_place_past), place(1, 4, 1, R.string.spread_place_present),
                place(2, 7, 1, R.string.spread_place_future)),
            spread(2, R.string.spread_2_name, R.string.spread_2_description, R.drawable.spread_2, 8, 4,
                place(0, 4, 1, R.string.spread_place_situation), place(1, 1, 3, R.string.spread_place_obstacle),
                place(2, 7, 3, R.string.spread_place_advice)),
            spread(3, R.string.spread_3_name, R.string.spread_3_description, R.drawable.spread_3, 8, 8,
                place(0, 4, 4, R.string.spread_place_situation), place(1, 1, 4, R.string.spread_place_past),
                place(2, 7, 4, R.string.spread_place_future), place(3, 4, 1, R.string.spread_place_advice),
                place(4, 4, 7, R.string.spread_place_outcome)),
            spread(4, R.string.spread_4_name, R.string.spread_4_description, R.drawable.spread_4, 11, 8,
                place(0, 4, 4, R.string.spread_place_present), place(1, 4, 4, R.string.spread_place_obstacle, false),
                place(2, 4, 7, R.string.spread_place_root), place(3, 1, 4, R.string.spread_place_past),
                place(4, 4, 1, R.string.spread_place_goal), place(5, 7, 4, R.string.spread_place_future),
                place(6, 10, 7, R.string.spread_place_self), place(7, 10, 5, R.string.spread_place_surroundings),
                place(8, 10, 3, R.string.spread_place_hopes), place(9, 10, 1, R.string.spread_place_outcome))
        )
    )

    /**
     * Every spread gets true as its last TarotSpread argument, and its places keep the order in
     * which they are passed.
     */
    private fun spread(id: Int, name: Int, description: Int, image: Int, width: Int, height: Int, vararg places: CardPlace) =
        TarotSpread(id, getApplication<Application>().getString(name), getApplication<Application>().getString(description),
            image, width, height, places.toList(), true)

    /**
     * Each place is 2 by 2 cells with false as its fifth CardPlace argument. vertical defaults to
     * true; only the second place of spread 4 passes false, on the same centre (4, 4) as the
     * first.
     */
    private fun place(order: Int, x: Int, y: Int, name: Int, vertical: Boolean = true) =
        CardPlace(order, Point(x, y), vertical, getApplication<Application>().getString(name), false, 2, 2)
}
