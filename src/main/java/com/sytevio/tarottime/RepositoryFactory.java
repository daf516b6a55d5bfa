package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.a0_2;
import app.util.q_2;
import app.util.r_2;

import app.tarot.repository.TarotRepository;

import services.AppDatabase;
import services.AppSettings;
import services.ContentDatabase;
import services.Repository;

/**
 * Builds TarotRepository from ContentDatabase, AppDatabase and AppSettings, each of which must be
 * registered in the module. Parameters are ignored.
 */
final class RepositoryFactory extends r_2<Repository> implements p_2<a_2, yc.a_2, Repository> {
   public static final RepositoryFactory INSTANCE = new RepositoryFactory();

   RepositoryFactory() {
      super(2);
   }

   @Override
   public final Repository h(a_2 $this$factory, yc.a_2 it) {
      q_2.f($this$factory, "$this$factory");
      q_2.f(it, "it");
      return (Repository)(new TarotRepository((ContentDatabase)$this$factory.e(a0_2.b(ContentDatabase.class), null, null), (AppDatabase)$this$factory.e(a0_2.b(AppDatabase.class), null, null), (AppSettings)$this$factory.e(a0_2.b(AppSettings.class), null, null)));
   }
}
