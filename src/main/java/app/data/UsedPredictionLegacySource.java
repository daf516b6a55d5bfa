/*
 * Records each shown card prediction and finds the record for one card, period and date. It also
 * lists the prediction ids recorded for a period.
 */
package app.data;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.models.UsedPrediction;

import java.util.List;

import org.threeten.bp.LocalDate;

/** Card-keyed predictions already shown, per card, period and date. */
public interface UsedPredictionLegacySource {
    void addUsedPrediction(UsedPrediction usedPrediction);

    UsedPrediction getUsedPrediction(int cardNumber, PredictionPeriod predictionPeriod, LocalDate localDate);

    List<Integer> getUsedPredictionsIds(PredictionPeriod predictionPeriod);
}
