/*
 * Stateless Koin definition for Repository that builds a TarotRepository from ContentDatabase,
 * AppDatabase and AppSettings, ignoring the call parameters.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.tarot.repository.TarotRepository;

import services.AppDatabase;
import services.AppSettings;
import services.ContentDatabase;
import services.Repository;

final class RepositoryFactory extends Lambda<Repository> implements Function2<Scope, DefinitionParameters, Repository> {
   /**
    * One shared object is enough because the class holds no state.
    */
   public static final RepositoryFactory INSTANCE = new RepositoryFactory();

   RepositoryFactory() {
      super(2);
   }

   @Override
   public final Repository invoke(Scope $this$factory, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      // Both database definitions are Kind.Factory, so each call creates a new
      // ContentRealmDatabase and a new UserRealmDatabase, and only AppSettings is shared between
      // repositories. For example, two view models that each resolve Repository produce two
      // TarotRepository objects and four database objects.
      return new TarotRepository((ContentDatabase)$this$factory.get(Reflection.getOrCreateKotlinClass(ContentDatabase.class), null, null), (AppDatabase)$this$factory.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (AppSettings)$this$factory.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
   }
}
