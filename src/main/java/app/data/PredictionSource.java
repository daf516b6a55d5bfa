/*
 * Fetches zodiac predictions for a period in three ways: by row id and text position, at random
 * for a sign, or for a sign on a given day at a position. getNextPredictionNumber maps a row
 * number to another for the same period.
 */
package app.data;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.core.models.Prediction;

import org.threeten.bp.LocalDate;

/** Zodiac predictions of the content database; position picks one of a row's texts. */
public interface PredictionSource {
    Prediction getPrediction(int predictionUuid, PredictionPeriod period, int position);

    int getNextPredictionNumber(int number, PredictionPeriod period);

    Prediction getRandomPrediction(Zodiac zodiacSign, PredictionPeriod period);

    Prediction getPrediction(Zodiac zodiacSign, PredictionPeriod period, LocalDate day, int position);
}
