/*
 * Tracks used predictions in the legacy layout, where a record is keyed by card number and
 * prediction period instead of zodiac sign. Adding computes the next uuid and inserts the record
 * within one write transaction. getUsedPrediction narrows the query by the date parts that fit the
 * period and returns null when nothing matches. getUsedPredictionsIds gathers the prediction ids
 * of every record for a period.
 */
package com.sytevio.tarottime.realm.dao;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.models.UsedPrediction;
import com.sytevio.tarottime.realm.models.RealmUsedPredictionLegacy;
import com.sytevio.tarottime.realm.utils.MapperKt;

import app.data.UsedPredictionLegacySource;

import org.threeten.bp.LocalDate;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.temporal.WeekFields;

import kotlin.collections.CollectionsKt;

public final class UsedPredictionLegacyDao implements UsedPredictionLegacySource {
    private final Realm realm;

    public UsedPredictionLegacyDao(Realm realm) {
        this.realm = realm;
    }

    // The new record gets the next uuid after the current maximum, starting at 1
    private static final void addUsedPrediction$lambda$3(UsedPrediction usedPrediction, Realm realm) {
        RealmQuery query = realm.where(RealmUsedPredictionLegacy.class);
        Number maxUuid = query.max("uuid");
        realm.copyToRealm(MapperKt.toRealmUsedPredictionLegacy(usedPrediction, maxUuid != null ? maxUuid.intValue() + 1 : 1));
    }

    @Override
    public void addUsedPrediction(UsedPrediction usedPrediction) {
        // Because the max lookup and copyToRealm run in the same transaction, the chosen uuid is
        // still the highest when the record is written: with uuids 1 to 4 stored, the new record
        // gets 5.
        this.realm.executeTransaction(transactionRealm -> addUsedPrediction$lambda$3(usedPrediction, transactionRealm));
    }

    @Override
    public UsedPrediction getUsedPrediction(int cardNumber, PredictionPeriod predictionPeriod, LocalDate localDate) {
        int day = localDate.getDayOfMonth();
        // The week number depends on the default locale's week rules and is only used in the
        // weekly branch.
        int week = localDate.get(WeekFields.of(Locale.getDefault()).weekOfYear());
        int month = localDate.getMonth().getValue();
        int year = localDate.getYear();
        RealmQuery query = realm.where(RealmUsedPredictionLegacy.class).equalTo("card", Integer.valueOf(cardNumber)).equalTo("period", predictionPeriod.name());
        UsedPrediction realmUsedPredictionLegacy = null;
        // For a monthly lookup on 2024-05-17, the query adds month 5 and year 2024 and ignores day
        // 17 and the week; a period outside these three cases matches on card and period alone.
        switch (predictionPeriod) {
            case DAILY:
                query.equalTo("day", Integer.valueOf(day));
                query.equalTo("month", Integer.valueOf(month));
                query.equalTo("year", Integer.valueOf(year));
                break;
            case WEEKLY:
                query.equalTo("week", Integer.valueOf(week));
                query.equalTo("year", Integer.valueOf(year));
                break;
            case MONTHLY:
                query.equalTo("month", Integer.valueOf(month));
                query.equalTo("year", Integer.valueOf(year));
                break;
        }
        RealmUsedPredictionLegacy realmUsedPredictionLegacy2 = (RealmUsedPredictionLegacy) query.findFirst();
        if (realmUsedPredictionLegacy2 != null) {
            return MapperKt.toUsedPrediction(realmUsedPredictionLegacy2);
        }
        return realmUsedPredictionLegacy;
    }

    @Override
    public List<Integer> getUsedPredictionsIds(PredictionPeriod predictionPeriod) {
        // findAll returns an empty result rather than null when the period has no records.
        RealmResults<RealmUsedPredictionLegacy> results = this.realm.where(RealmUsedPredictionLegacy.class).equalTo("period", predictionPeriod.name()).findAll();
        // The list starts sized to the result count, since RealmResults is a Collection.
        ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(results, 10));
        Iterator<RealmUsedPredictionLegacy> it = results.iterator();
        while (it.hasNext()) {
            // Collects the used content prediction ids, in result order. Gives an empty list
            // when the period has none.
            ids.add(Integer.valueOf(it.next().getPredictionId()));
        }
        return ids;
    }
}
