/*
 * Declares a Realm module for the user, used-prediction (current and legacy), SKU-details and
 * subscription classes. A configuration built with it manages only these five classes.
 */
package com.sytevio.tarottime.realm.modules;

import com.sytevio.tarottime.realm.models.RealmSkuDetails;
import com.sytevio.tarottime.realm.models.RealmSubscription;
import com.sytevio.tarottime.realm.models.RealmUsedPrediction;
import com.sytevio.tarottime.realm.models.RealmUsedPredictionLegacy;
import com.sytevio.tarottime.realm.models.RealmUser;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {RealmUser.class, RealmUsedPrediction.class, RealmUsedPredictionLegacy.class,
    RealmSkuDetails.class, RealmSubscription.class})
public class UserModule {
}
