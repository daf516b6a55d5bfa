/*
 * Koin definition that builds a NotificationService from the stored application, a Repository and
 * the single RemoteConfig, ignoring the call parameters.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.notifications.NotificationService;

import services.NotificationScheduler;
import services.RemoteConfig;
import services.Repository;

/**
 * Builds the NotificationScheduler that TarotApplication registers as Kind.Single.
 */
final class NotificationServiceFactory extends Lambda<NotificationScheduler> implements Function2<Scope, DefinitionParameters, NotificationScheduler> {
   final TarotApplication application;

   NotificationServiceFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final NotificationScheduler invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // Repository is Kind.Factory but this definition is a single. The TarotRepository made here
      // is therefore created once and stays with this NotificationService for as long as the
      // container lives, and it is not the one the view models receive.
      return new NotificationService(this.application, (Repository)$this$single.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (RemoteConfig)$this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfig.class), null, null));
   }
}
