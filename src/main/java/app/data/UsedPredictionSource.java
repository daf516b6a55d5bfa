/*
 * Records each shown zodiac prediction and finds one again, either for an exact sign, period and
 * date or as the last one recorded for a sign and period.
 */
package app.data;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.core.models.UsedPrediction;

import org.threeten.bp.LocalDate;

/** Zodiac predictions already shown, per sign, period and date. */
public interface UsedPredictionSource {
    void addUsedPrediction(UsedPrediction usedPrediction);

    UsedPrediction getLastUsedPrediction(Zodiac zodiac, PredictionPeriod predictionPeriod);

    UsedPrediction getUsedPrediction(Zodiac zodiac, PredictionPeriod predictionPeriod, LocalDate localDate);
}
