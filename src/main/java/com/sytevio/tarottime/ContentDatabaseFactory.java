/*
 * Koin definition for ContentDatabase: each invoke reads the content database name from string
 * resources and opens a ContentRealmDatabase under that name. It holds the application only to
 * read that resource and does not use the call parameters.
 */
package com.sytevio.tarottime;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.sytevio.tarot.time.card.reading.daily.horoscope.R;
import com.sytevio.tarottime.realm.ContentRealmDatabase;

import services.ContentDatabase;

final class ContentDatabaseFactory extends Lambda<ContentDatabase> implements Function2<Scope, DefinitionParameters, ContentDatabase> {
   final TarotApplication application;

   ContentDatabaseFactory(TarotApplication application) {
      super(2);
      this.application = application;
   }

   @Override
   public final ContentDatabase invoke(Scope $this$factory, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      // The name is read on each call and not cached, because the definition is Kind.Factory and
      // every request makes a new database object.
      String contentRealmName = this.application.getString(R.string.realm_content_db);
      Intrinsics.checkNotNullExpressionValue(contentRealmName, "getString(R.string.realm_content_db)");
      return (ContentDatabase)(new ContentRealmDatabase(contentRealmName));
   }
}
