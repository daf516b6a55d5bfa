/*
 * Reads, observes, inserts or replaces, and deletes subscription records in Realm, each found by
 * its sku field. Reads turn the stored RealmSubscription into a core Subscription through
 * MapperKt. Writes wrap their work in a transaction on the Realm the DAO was built with, so every
 * method must be called where that instance may be used.
 */
package com.sytevio.tarottime.realm.dao;

import androidx.lifecycle.LiveData;

import com.sytevio.tarottime.core.models.Subscription;
import com.sytevio.tarottime.realm.models.RealmSubscription;
import com.sytevio.tarottime.realm.utils.MapperKt;

import app.data.SubscriptionSource;

import io.realm.Realm;
import io.realm.RealmQuery;

public final class SubscriptionDao implements SubscriptionSource {
    private final Realm realm;

    public SubscriptionDao(Realm realm) {
        this.realm = realm;
    }

    // Runs inside the transaction, but queries through the DAO's own realm instance
    private static final void delete$lambda$1(SubscriptionDao subscriptionDao, String sku, Realm realm) {
        subscriptionDao.realm.where(RealmSubscription.class).equalTo("sku", sku).findAll().deleteAllFromRealm();
    }

    @Override
    public Subscription get(String sku) {
        // findFirst yields null when no record has this sku, and get then returns null rather than
        // a default.
        RealmSubscription realmSubscription = (RealmSubscription) this.realm.where(RealmSubscription.class).equalTo("sku", sku).findFirst();
        if (realmSubscription != null) {
            return MapperKt.toSubscription(realmSubscription);
        }
        return null;
    }

    @Override
    public LiveData<Subscription> getLiveData(String sku) {
        RealmQuery<RealmSubscription> query = this.realm.where(RealmSubscription.class).equalTo("sku", sku);
        // Unlike get, which signals a missing sku with null, the live query passes Subscription
        // NONE along to findLiveFirst.
        return MapperKt.findLiveFirst(query, Subscription.Companion.getNONE(), SubscriptionMapper.INSTANCE);
    }

    public final Realm getRealm() {
        return this.realm;
    }

    private static final void insertOrUpdate$lambda$0(Subscription subscription, Realm realm) {
        // copyToRealmOrUpdate overwrites an object with the same primary key instead of adding a
        // duplicate.
        realm.copyToRealmOrUpdate(MapperKt.toRealmSubscription(subscription));
    }

    @Override
    public void delete(String sku) {
        // executeTransaction runs the block synchronously and commits it, or cancels the whole
        // write if it throws.
        this.realm.executeTransaction(transactionRealm -> delete$lambda$1(this, sku, transactionRealm));
    }

    @Override
    public void insertOrUpdate(Subscription subscription) {
        this.realm.executeTransaction(transactionRealm -> insertOrUpdate$lambda$0(subscription, transactionRealm));
    }
}
