package com.sytevio.tarottime;

import bb.p_2;

import bd.a_2;

import app.util.q_2;
import app.util.r_2;

import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.realm.ContentRealmDatabase;

import services.ContentDatabase;

/**
 * Builds a new ContentRealmDatabase on every call, named by the realm_content_db string resource.
 */
final class ContentDatabaseFactory extends r_2<ContentDatabase> implements p_2<a_2, yc.a_2, ContentDatabase> {
   final TarotApplication application;

   ContentDatabaseFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final ContentDatabase h(a_2 $this$factory, yc.a_2 it) {
      q_2.f($this$factory, "$this$factory");
      q_2.f(it, "it");
      // Changing that resource's value changes the name handed to ContentRealmDatabase.
      String contentRealmName = this.application.getString(R.string.realm_content_db);
      q_2.e(contentRealmName, "getString(R.string.realm_content_db)");
      return (ContentDatabase)(new ContentRealmDatabase(contentRealmName));
   }
}
