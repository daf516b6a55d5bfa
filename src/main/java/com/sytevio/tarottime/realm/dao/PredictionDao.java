/*
 * Looks up horoscope predictions in the content Realm, which keeps one table per period (daily,
 * weekly and monthly), and maps the records to Prediction. A record can be found by uuid, by
 * zodiac sign as a first match, or by zodiac sign at random. The position argument is passed to
 * the mapper for daily and weekly records and is not used for monthly ones.
 * getNextPredictionNumber supplies the next position to ask for.
 */
package com.sytevio.tarottime.realm.dao;

import kotlin.collections.CollectionsKt;

import app.data.PredictionSource;

import kotlin.NoWhenBranchMatchedException;

import kotlin.random.Random;

import org.threeten.bp.LocalDate;

import com.sytevio.tarottime.core.enums.PredictionPeriod;
import com.sytevio.tarottime.core.enums.Zodiac;
import com.sytevio.tarottime.core.models.Prediction;
import com.sytevio.tarottime.realm.models.RealmPredictionDaily;
import com.sytevio.tarottime.realm.models.RealmPredictionMonthly;
import com.sytevio.tarottime.realm.models.RealmPredictionWeekly;
import com.sytevio.tarottime.realm.utils.MapperKt;

import io.realm.Realm;
import io.realm.RealmResults;

public final class PredictionDao implements PredictionSource {
    private final Realm realm;

    public PredictionDao(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Prediction getPrediction(int predictionUuid, PredictionPeriod period, int position) {
        Prediction prediction = null;
        // A null period fails here with a NullPointerException; the default branch runs only for
        // an enum constant other than these three.
        switch (period) {
            case DAILY: {
                RealmPredictionDaily daily = (RealmPredictionDaily) realm.where(RealmPredictionDaily.class)
                        .equalTo("uuid", predictionUuid).findFirst();
                if (daily != null) {
                    prediction = MapperKt.toPrediction(daily, position);
                }
                break;
            }
            case WEEKLY: {
                RealmPredictionWeekly weekly = (RealmPredictionWeekly) realm.where(RealmPredictionWeekly.class)
                        .equalTo("uuid", predictionUuid).findFirst();
                if (weekly != null) {
                    prediction = MapperKt.toPrediction(weekly, position);
                }
                break;
            }
            case MONTHLY: {
                RealmPredictionMonthly monthly = (RealmPredictionMonthly) realm.where(RealmPredictionMonthly.class)
                        .equalTo("uuid", predictionUuid).findFirst();
                if (monthly != null) {
                    prediction = MapperKt.toPrediction(monthly);
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Null when no record of that period has the uuid.
        return prediction;
    }

    @Override
    public int getNextPredictionNumber(int number, PredictionPeriod period) {
        switch (period) {
            case DAILY:
                // Cycles from 1 up to the table's PREDICTIONS_NUMBER and back. A number at or
                // above the limit wraps to 1 and anything lower is incremented, so 3 becomes 4
                // whenever the limit is above 3.
                return number >= RealmPredictionDaily.PREDICTIONS_NUMBER ? 1 : number + 1;
            case WEEKLY:
                return number >= RealmPredictionWeekly.PREDICTIONS_NUMBER ? 1 : number + 1;
            case MONTHLY:
                // Monthly predictions do not rotate: the answer is 1 whatever number is passed.
                return 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public Prediction getRandomPrediction(Zodiac zodiacSign, PredictionPeriod period) {
        Prediction prediction;
        switch (period) {
            case DAILY: {
                RealmResults results = realm.where(RealmPredictionDaily.class)
                        .equalTo("firstSign", zodiacSign.getValue()).findAll();
                Random.Default random = Random.Default;
                // CollectionsKt.random throws NoSuchElementException when no daily record matches
                // the sign, so a missing sign raises an exception instead of yielding null.
                Object daily = CollectionsKt.random(results, random);
                // The same Random supplies the position: nextInt(26) yields a value from 0 to 25
                // inclusive.
                prediction = MapperKt.toPrediction((RealmPredictionDaily) daily, random.nextInt(26));
                break;
            }
            case WEEKLY: {
                RealmResults results = realm.where(RealmPredictionWeekly.class)
                        .equalTo("firstSign", zodiacSign.getValue()).findAll();
                Random.Default random = Random.Default;
                Object weekly = CollectionsKt.random(results, random);
                // nextInt(1, 7) excludes the upper bound, so the weekly position is 1 to 6.
                prediction = MapperKt.toPrediction((RealmPredictionWeekly) weekly, random.nextInt(1, 7));
                break;
            }
            case MONTHLY: {
                RealmResults results = realm.where(RealmPredictionMonthly.class)
                        .equalTo("firstSign", zodiacSign.getValue()).findAll();
                Object monthly = CollectionsKt.random(results, Random.Default);
                prediction = MapperKt.toPrediction((RealmPredictionMonthly) monthly);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return prediction;
    }

    @Override
    public Prediction getPrediction(Zodiac zodiacSign, PredictionPeriod period, LocalDate day, int position) {
        Prediction prediction = null;
        // The day is used only for monthly records; daily and weekly lookups return the first
        // record for the sign whatever the date.
        switch (period) {
            case DAILY: {
                RealmPredictionDaily daily = (RealmPredictionDaily) realm.where(RealmPredictionDaily.class)
                        .equalTo("firstSign", zodiacSign.getValue()).findFirst();
                if (daily != null) {
                    prediction = MapperKt.toPrediction(daily, position);
                }
                break;
            }
            case WEEKLY: {
                RealmPredictionWeekly weekly = (RealmPredictionWeekly) realm.where(RealmPredictionWeekly.class)
                        .equalTo("firstSign", zodiacSign.getValue()).findFirst();
                if (weekly != null) {
                    prediction = MapperKt.toPrediction(weekly, position);
                }
                break;
            }
            case MONTHLY: {
                // Matches both the sign and the month number taken from the day, which runs from 1
                // to 12; any day in March, for example, gives 3.
                RealmPredictionMonthly monthly = (RealmPredictionMonthly) realm.where(RealmPredictionMonthly.class)
                        .equalTo("firstSign", zodiacSign.getValue())
                        .equalTo("month", day.getMonth().getValue()).findFirst();
                if (monthly != null) {
                    prediction = MapperKt.toPrediction(monthly);
                }
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Null when nothing matches, for example when there is no monthly record for that sign and
        // month.
        return prediction;
    }
}
