package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarottime.realm.UserRealmDatabase;

import services.AppDatabase;

/**
 * Builds a new UserRealmDatabase on every call. It takes no inputs, so parameters are ignored.
 */
final class UserDatabaseFactory extends r_2<AppDatabase> implements p_2<a_2, yc.a_2, AppDatabase> {
   public static final UserDatabaseFactory INSTANCE = new UserDatabaseFactory();

   UserDatabaseFactory() {
      super(2);
   }

   @Override
   public final AppDatabase h(a_2 $this$factory, yc.a_2 it) {
      q_2.f($this$factory, "$this$factory");
      q_2.f(it, "it");
      return (AppDatabase)(new UserRealmDatabase());
   }
}
