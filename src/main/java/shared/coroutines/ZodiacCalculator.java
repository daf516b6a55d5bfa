/*
 * Finds the sun sign of a date from its month and day, using a table of the day each month's new
 * sign begins.
 */
package shared.coroutines;

import com.sytevio.tarottime.core.enums.Zodiac;

import org.threeten.bp.LocalDate;

/** The sun sign of a date, with the usual tropical boundaries (e.g. Aries from 21 March to 19 April). */
public final class ZodiacCalculator {
    /** Day of each month (January first) on which the sign that starts in that month begins. */
    private static final int[] FIRST_DAYS = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};

    private ZodiacCalculator() {
    }

    public static Zodiac zodiacOf(LocalDate date) {
        // Months run 1 to 12, so month - 1 indexes FIRST_DAYS.
        int month = date.getMonthValue();
        // The sign starting in January is Aquarius (10), in March Aries (0); before the first day the
        // previous month's sign still holds.
        int value = date.getDayOfMonth() >= FIRST_DAYS[month - 1] ? (month + 9) % 12 : (month + 8) % 12;
        // For a May day before the 21st, (5 + 8) % 12 gives 1, the sign that starts in April. For
        // a January day before the 20th, (1 + 8) % 12 gives 9, the sign that starts in December.
        return Zodiac.Companion.getByInt(value, null);
    }
}
