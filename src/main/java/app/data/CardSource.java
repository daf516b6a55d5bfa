/*
 * Reads cards either one at a time by number or all at once.
 */
package app.data;

import com.sytevio.tarottime.core.models.Card;

import java.util.List;

/** Cards of the content database. */
public interface CardSource {
    /** Null when no card has this number. */
    Card getCard(int number);

    List<Card> getCards();
}
