package com.sytevio.tarottime.notifications;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

import services.NotificationScheduler;

import kotlin.Lazy;
import kotlin.LazyKt;


import kotlin.jvm.internal.Reflection;

/**
 * Posts the app's default notification whenever a broadcast arrives. The intent's action and
 * extras are never read.
 */
public final class NotificationBroadcastReceiver extends BroadcastReceiver implements KoinComponent {
    private final Lazy notifierLazy;

    public NotificationBroadcastReceiver() {
        // The root scope is fetched on first use, so Koin must already be started when a broadcast
        // arrives (a host may create this receiver before the application's onCreate).
        // The notifier is resolved from the root scope on first use
        notifierLazy = LazyKt.lazy(() -> getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(NotificationScheduler.class), null, null));
    }

    private NotificationScheduler getNotifier() {
        // The lazy resolves the NotificationScheduler once, so both calls in onReceive use the same instance.
        return (NotificationScheduler) notifierLazy.getValue();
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
