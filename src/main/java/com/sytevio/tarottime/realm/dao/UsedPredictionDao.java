/*
 * Records which predictions were used for each zodiac sign and prediction period, stamped with
 * day, week, month and year. Adding a record runs in a write transaction that also picks the next
 * uuid. Both lookups read the DAO's own Realm, map a hit to a core UsedPrediction through
 * MapperKt, and return null when nothing matches. getLastUsedPrediction picks the newest record by
 * its date parts, while getUsedPrediction matches only the date parts that matter for the given
 * period.
 */
package com.sytevio.tarottime.realm.dao;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.core.models.UsedPrediction;
import com.sytevio.tarottime.realm.models.RealmUsedPrediction;
import com.sytevio.tarottime.realm.utils.MapperKt;

import app.data.UsedPredictionSource;

import org.threeten.bp.LocalDate;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Locale;

import org.threeten.bp.temporal.WeekFields;

public final class UsedPredictionDao implements UsedPredictionSource {
    private final Realm realm;

    public UsedPredictionDao(Realm realm) {
        this.realm = realm;
    }

    // The new record gets the next uuid after the current maximum, starting at 1
    private static final void addUsedPrediction$lambda$2(UsedPrediction usedPrediction, Realm realm) {
        RealmQuery query = realm.where(RealmUsedPrediction.class);
        Number maxUuid = query.max("uuid");
        realm.copyToRealm(MapperKt.toRealmUsedPrediction(usedPrediction, maxUuid != null ? maxUuid.intValue() + 1 : 1));
    }

    @Override
    public void addUsedPrediction(UsedPrediction usedPrediction) {
        // The max lookup and the insert share one write transaction, and Realm runs write
        // transactions one at a time, so no other writer can take the same uuid between the two
        // steps.
        this.realm.executeTransaction(transactionRealm -> addUsedPrediction$lambda$2(usedPrediction, transactionRealm));
    }

    @Override
    public UsedPrediction getLastUsedPrediction(Zodiac zodiac, PredictionPeriod predictionPeriod) {
        RealmQuery query = realm.where(RealmUsedPrediction.class).equalTo("zodiacSign", zodiac.name()).equalTo("period", predictionPeriod.name());
        String[] fieldNames = {"year", "month", "week", "day"};
        Sort sort = Sort.DESCENDING;
        // Sorting descending by year, then month, week and day puts the newest record first: a
        // March 2024 record comes before a December 2023 one, and within one year the month
        // decides.
        RealmUsedPrediction realmUsedPrediction = (RealmUsedPrediction) query.sort(fieldNames, new Sort[]{sort, sort, sort, sort}).findFirst();
        if (realmUsedPrediction != null) {
            return MapperKt.toUsedPrediction(realmUsedPrediction);
        }
        return null;
    }

    @Override
    public UsedPrediction getUsedPrediction(Zodiac zodiac, PredictionPeriod predictionPeriod, LocalDate localDate) {
        int day = localDate.getDayOfMonth();
        // Week rules come from the default locale, so the same date can get a different week
        // number under another locale.
        int week = localDate.get(WeekFields.of(Locale.getDefault()).weekOfYear());
        int month = localDate.getMonth().getValue();
        int year = localDate.getYear();
        RealmQuery query = realm.where(RealmUsedPrediction.class).equalTo("zodiacSign", zodiac.name()).equalTo("period", predictionPeriod.name());
        UsedPrediction realmUsedPrediction = null;
        // Daily needs day, month and year to match, weekly only week and year, and monthly only
        // month and year; any other period adds no date filter.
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
        RealmUsedPrediction realmUsedPrediction2 = (RealmUsedPrediction) query.findFirst();
        if (realmUsedPrediction2 != null) {
            return MapperKt.toUsedPrediction(realmUsedPrediction2);
        }
        return realmUsedPrediction;
    }
}
