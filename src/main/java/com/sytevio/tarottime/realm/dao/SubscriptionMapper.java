/*
 * A Kotlin function object written in Java. Extending Lambda and implementing Function1 lets
 * Kotlin code that expects a (RealmSubscription) -> Subscription take it directly, while invoke
 * only delegates to toSubscription.
 */
package com.sytevio.tarottime.realm.dao;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.core.models.Subscription;
import com.sytevio.tarottime.realm.models.RealmSubscription;
import com.sytevio.tarottime.realm.utils.MapperKt;

/**
 * A stateless mapper from a stored record to a Subscription, shared by all getLiveData calls
 * through INSTANCE.
 */
final class SubscriptionMapper extends Lambda<Subscription> implements Function1<RealmSubscription, Subscription> {
    public static final SubscriptionMapper INSTANCE = new SubscriptionMapper();

    SubscriptionMapper() {
        // The argument 1 is the function's arity, since invoke takes one parameter.
        super(1);
    }

    @Override
    public final Subscription invoke(RealmSubscription realmSubscription) {
        return MapperKt.toSubscription(realmSubscription);
    }
}
