/*
 * Stateless Koin definition for AppDatabase that returns a new UserRealmDatabase on every call,
 * with no lookups and no use of the call parameters.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarottime.realm.UserRealmDatabase;

import services.AppDatabase;

final class UserDatabaseFactory extends Lambda<AppDatabase> implements Function2<Scope, DefinitionParameters, AppDatabase> {
   public static final UserDatabaseFactory INSTANCE = new UserDatabaseFactory();

   UserDatabaseFactory() {
      super(2);
   }

   @Override
   public final AppDatabase invoke(Scope $this$factory, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      // Unlike ContentRealmDatabase, it gets no name or context. Because the definition is
      // Kind.Factory, Repository and BillingService each get a separate object.
      return (AppDatabase)(new UserRealmDatabase());
   }
}
