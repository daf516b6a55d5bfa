/*
 * Stateless Koin definition that returns a new FirebaseRemoteConfig without any container lookups.
 * The container keeps the first result, and NotificationService and SubscriptionViewModel both
 * receive that object.
 */
package com.sytevio.tarottime;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.remoteconfig.FirebaseRemoteConfig;

import services.RemoteConfig;

/**
 * Builds FirebaseRemoteConfig for the RemoteConfig definition, which is registered as Kind.Single.
 * It takes no inputs.
 */
final class DefaultServiceFactory extends Lambda<RemoteConfig> implements Function2<Scope, DefinitionParameters, RemoteConfig> {
   public static final DefaultServiceFactory INSTANCE = new DefaultServiceFactory();

   DefaultServiceFactory() {
      super(2);
   }

   @Override
   public final RemoteConfig invoke(Scope $this$single, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      // It needs no arguments and no dependencies, so resolving it never triggers other
      // definitions.
      return new FirebaseRemoteConfig();
   }
}
