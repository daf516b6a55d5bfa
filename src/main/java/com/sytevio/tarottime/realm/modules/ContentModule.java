/*
 * Declares a Realm module that lists the card, spread and prediction classes, including the daily
 * and monthly legacy variants. A Realm configuration built with this module limits its schema to
 * these seven classes.
 */
package com.sytevio.tarottime.realm.modules;

import com.sytevio.tarottime.realm.models.RealmCard;
import com.sytevio.tarottime.realm.models.RealmPredictionDaily;
import com.sytevio.tarottime.realm.models.RealmPredictionDailyLegacy;
import com.sytevio.tarottime.realm.models.RealmPredictionMonthly;
import com.sytevio.tarottime.realm.models.RealmPredictionMonthlyLegacy;
import com.sytevio.tarottime.realm.models.RealmPredictionWeekly;
import com.sytevio.tarottime.realm.models.RealmSpread;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {RealmCard.class, RealmPredictionDaily.class, RealmPredictionDailyLegacy.class,
    RealmPredictionWeekly.class, RealmPredictionMonthly.class, RealmPredictionMonthlyLegacy.class,
    RealmSpread.class})
public class ContentModule {
}
