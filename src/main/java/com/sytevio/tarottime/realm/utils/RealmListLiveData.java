/*
 * Exposes Realm query results as LiveData. The constructor publishes the results at once. While
 * the LiveData has active observers, a change listener republishes each updated result set, and
 * onInactive removes that listener again.
 */
package com.sytevio.tarottime.realm.utils;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public final class RealmListLiveData<T> extends LiveData<RealmResults<T>> {

    private final RealmChangeListener<RealmResults<T>> listener;
    private final RealmResults<T> results;

    public RealmListLiveData(RealmResults<T> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        this.results = results;
        // LiveData.setValue must run on the main thread, so both the constructor and this listener
        // depend on the results belonging to that thread.
        this.listener = changed -> setValue(changed);
        setValue(results);
    }

    @Override
    protected void onActive() {
        this.results.addChangeListener(listener);
    }

    @Override
    protected void onInactive() {
        this.results.removeChangeListener(this.listener);
    }
}
