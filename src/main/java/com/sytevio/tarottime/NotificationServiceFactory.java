package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.notifications.NotificationService;

import services.NotificationScheduler;
import services.RemoteConfig;
import services.Repository;

/**
 * Builds the NotificationScheduler that TarotApplication registers as d_2.Single.
 */
final class NotificationServiceFactory extends r_2<NotificationScheduler> implements p_2<a_2, yc.a_2, NotificationScheduler> {
   final TarotApplication application;

   NotificationServiceFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final NotificationScheduler h(a_2 $this$single, yc.a_2 it) {
      q_2.f($this$single, "$this$single");
      q_2.f(it, "it");
      return (NotificationScheduler)(new NotificationService(this.application, (Repository)$this$single.e(a0_2.b(Repository.class), null, null), (RemoteConfig)$this$single.e(a0_2.b(RemoteConfig.class), null, null)));
   }
}
