/*
 * Fetches a prediction for a period by its own id, at random for a card, or for a card given the
 * ids already used.
 */
package app.data;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.models.Prediction;

/** Card-keyed (legacy) predictions of the content database. */
public interface PredictionLegacySource {
    Prediction getPrediction(int orderUuid, PredictionPeriod period);

    Prediction getRandomPrediction(int card, PredictionPeriod period);

    Prediction getPrediction(int card, PredictionPeriod period, Integer[] usedId);
}
