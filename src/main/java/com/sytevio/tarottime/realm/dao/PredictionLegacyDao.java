/*
 * Queries the older prediction tables, which hold only daily and monthly records. DAILY and WEEKLY
 * both read the daily legacy table, so they return the same records. Each method takes the first
 * match of its filter, maps it to Prediction, and returns null when nothing matches.
 */
package com.sytevio.tarottime.realm.dao;

import app.data.PredictionLegacySource;

import kotlin.NoWhenBranchMatchedException;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.models.Prediction;
import com.sytevio.tarottime.realm.models.RealmPredictionDailyLegacy;
import com.sytevio.tarottime.realm.models.RealmPredictionMonthlyLegacy;
import com.sytevio.tarottime.realm.utils.MapperKt;

import io.realm.Realm;

public final class PredictionLegacyDao implements PredictionLegacySource {
    private final Realm realm;

    public PredictionLegacyDao(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Prediction getPrediction(int orderUuid, PredictionPeriod period) {
        // A null period throws a NullPointerException at this switch; the default branch is
        // reached only by a further enum constant.
        switch (period) {
            case DAILY: {
                RealmPredictionDailyLegacy legacy = (RealmPredictionDailyLegacy) realm
                        .where(RealmPredictionDailyLegacy.class).equalTo("uuid", orderUuid).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            case WEEKLY: {
                // Identical to the DAILY case: same table, same filter.
                RealmPredictionDailyLegacy legacy = (RealmPredictionDailyLegacy) realm
                        .where(RealmPredictionDailyLegacy.class).equalTo("uuid", orderUuid).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            case MONTHLY: {
                RealmPredictionMonthlyLegacy legacy = (RealmPredictionMonthlyLegacy) realm
                        .where(RealmPredictionMonthlyLegacy.class).equalTo("uuid", orderUuid).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Prediction getRandomPrediction(int card, PredictionPeriod period) {
        // Nothing here is random: each case returns the first record the query yields.
        switch (period) {
            case DAILY: {
                // Filters on the card number only, so repeated calls with the same card return the
                // same record.
                RealmPredictionDailyLegacy legacy = (RealmPredictionDailyLegacy) realm
                        .where(RealmPredictionDailyLegacy.class).equalTo("card", card).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            case WEEKLY: {
                RealmPredictionDailyLegacy legacy = (RealmPredictionDailyLegacy) realm
                        .where(RealmPredictionDailyLegacy.class).equalTo("card", card).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            case MONTHLY: {
                // The card argument is not applied to monthly records; the first monthly legacy
                // record is returned for any card.
                RealmPredictionMonthlyLegacy legacy = (RealmPredictionMonthlyLegacy) realm
                        .where(RealmPredictionMonthlyLegacy.class).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Prediction getPrediction(int card, PredictionPeriod period, Integer[] usedId) {
        switch (period) {
            case DAILY: {
                // Skips records whose uuid is in usedId. A caller that appends each returned uuid
                // therefore steps through a card's daily records one at a time, until null shows
                // that all are used.
                RealmPredictionDailyLegacy legacy = (RealmPredictionDailyLegacy) realm
                        .where(RealmPredictionDailyLegacy.class).equalTo("card", card).not().in("uuid", usedId).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            case WEEKLY: {
                RealmPredictionDailyLegacy legacy = (RealmPredictionDailyLegacy) realm
                        .where(RealmPredictionDailyLegacy.class).equalTo("card", card).not().in("uuid", usedId).findFirst();
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            case MONTHLY: {
                // Monthly records ignore the card and are filtered only by the used uuids.
                RealmPredictionMonthlyLegacy legacy = (RealmPredictionMonthlyLegacy) realm
                        .where(RealmPredictionMonthlyLegacy.class).not().in("uuid", usedId).findFirst();
                // Null once the uuid of every monthly legacy record appears in usedId.
                return legacy != null ? MapperKt.toPrediction(legacy) : null;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
