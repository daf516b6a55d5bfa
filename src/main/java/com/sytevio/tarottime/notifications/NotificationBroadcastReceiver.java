package com.sytevio.tarottime.notifications;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.component.Koin;
import app.component.KoinComponent;

import app.data.Notifier;

import app.lang.Lazy;
import app.lang.LazyKt;

import app.scope.Scope;

import app.util.Reflection;

/**
 * Posts the app's default notification whenever a broadcast arrives. The intent's action and
 * extras are never read.
 */
public final class NotificationBroadcastReceiver extends BroadcastReceiver implements KoinComponent {
    private final Lazy notifierLazy;

    public NotificationBroadcastReceiver() {
        // The root scope is fetched here in the constructor, so Koin must already be started when
        // the system creates this receiver.
        Scope rootScope = getKoin().getRootScope();
        // The notifier is resolved from the root scope on first use
        notifierLazy = LazyKt.lazy(() -> rootScope.get(Reflection.getOrCreateKotlinClass(Notifier.class), null, null));
    }

    private Notifier getNotifier() {
        // The lazy resolves the Notifier once, so both calls in onReceive use the same instance.
        return (Notifier) notifierLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast gives the same default notification, whatever intent was delivered.
        Notification notification = getNotifier().createDefaultNotification();
        getNotifier().notify(notification);
    }
}
