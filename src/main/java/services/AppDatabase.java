/*
 * Contract for the database of user-written data: subscriptions, shown predictions and SKU
 * details, each reached through its DAO between open() and close().
 */
package services;

import app.data.SkuDetailsSource;
import app.data.SubscriptionSource;
import app.data.UsedPredictionLegacySource;
import app.data.UsedPredictionSource;

public interface AppDatabase {
    void open();

    void close();

    SubscriptionSource getSubscriptionDao();

    UsedPredictionSource getUsedPredictionDao();

    UsedPredictionLegacySource getUsedPredictionLegacyDao();

    SkuDetailsSource getSkuDetailsDao();
}
