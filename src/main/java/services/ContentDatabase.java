/*
 * Contract for the content database: cards, current and legacy predictions, and spreads, each
 * reached through its DAO between open() and close().
 */
package services;

import app.data.CardSource;
import app.data.PredictionLegacySource;
import app.data.PredictionSource;
import app.data.SpreadSource;

public interface ContentDatabase {
    void open();

    void close();

    CardSource getCardDao();

    PredictionSource getPredictionDao();

    PredictionLegacySource getPredictionLegacyDao();

    SpreadSource getSpreadDao();
}
