/*
 * Builds UsedPrediction records from a Prediction and the date it was shown. The prediction's id,
 * period, card and zodiac are copied, and the date is split into week, month, day and year fields,
 * so both factories give records of the same shape.
 */
package mapping;

import com.sytevio.tarottime.core.models.Prediction;
import com.sytevio.tarottime.core.models.UsedPrediction;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.WeekFields;

/**
 * Records of a prediction shown on a date. The id stays 0: the DAO gives the next free one on insert.
 * The week follows the same locale rule as the DAOs' same-day lookups.
 */
public final class UsedPredictions {
    private UsedPredictions() {
    }

    /** A zodiac prediction; number is the text position that was shown. */
    public static UsedPrediction create(Prediction prediction, LocalDate date, int number) {
        // weekOfYear depends on the default locale's first day of week and minimal days, so one
        // date can get different week numbers under different locales; days before that locale's
        // first week get week 0.
        return new UsedPrediction(0, prediction.getId(), prediction.getPeriod(), prediction.getCardId(),
                prediction.getZodiac(), date.get(WeekFields.of(Locale.getDefault()).weekOfYear()),
                date.getMonthValue(), date.getDayOfMonth(), date.getYear(), number);
    }

    /** A card-keyed (legacy) prediction; it has one text, so number is 1. */
    public static UsedPrediction createLegacy(Prediction prediction, LocalDate date, int number) {
        // Delegates to create, so the record's fields and week rule are exactly those of create.
        return create(prediction, date, number);
    }
}
