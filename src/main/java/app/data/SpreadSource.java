/*
 * Looks up one text by card, orientation, spread id and prediction number.
 */
package app.data;

/** Spread texts of the content database. */
public interface SpreadSource {
    String getSpreadPrediction(int cardId, boolean reversed, int spreadId, int predictionNumber);
}
