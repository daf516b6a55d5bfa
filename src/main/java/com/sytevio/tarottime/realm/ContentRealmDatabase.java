/*
 * Gives read access to the content shipped with the app, through a read-only Realm opened from an
 * asset file. open() must run before any get...Dao() call. Each getter wraps the currently open
 * Realm in a new DAO and throws if none is open, and close() releases that Realm. DAOs obtained
 * earlier keep the Realm they were given, so they must not be used after close().
 */
package com.sytevio.tarottime.realm;

import app.data.CardSource;
import services.ContentDatabase;
import app.data.PredictionLegacySource;
import app.data.PredictionSource;
import app.data.SpreadSource;

import com.sytevio.tarottime.realm.dao.CardDao;
import com.sytevio.tarottime.realm.dao.PredictionDao;
import com.sytevio.tarottime.realm.dao.PredictionLegacyDao;
import com.sytevio.tarottime.realm.dao.SpreadDao;
import com.sytevio.tarottime.realm.modules.ContentModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class ContentRealmDatabase implements ContentDatabase {

    private final RealmConfiguration configuration;
    /**
     * Null until open() and again after close(); the getters test it to enforce the open-first
     * order.
     */
    private Realm realm;

    public ContentRealmDatabase(String assetFile) {
        // Read-only, so any write transaction on this Realm fails; ContentModule limits the schema
        // to its model classes at schema version 1.
        configuration = new RealmConfiguration.Builder()
                .assetFile(assetFile)
                .readOnly()
                .modules(new ContentModule())
                .schemaVersion(1L)
                .allowWritesOnUiThread(true)
                .build();
    }

    @Override
    public CardSource getCardDao() {
        Realm realm = this.realm;
        if (realm == null) {
            // sneakyThrow lets a checked Exception escape although no throws clause declares it;
            // the throw keyword here only satisfies the compiler, since the call itself already
            // throws.
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new CardDao(realm);
    }

    @Override
    public PredictionSource getPredictionDao() {
        Realm realm = this.realm;
        if (realm == null) {
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new PredictionDao(realm);
    }

    @Override
    public PredictionLegacySource getPredictionLegacyDao() {
        Realm realm = this.realm;
        if (realm == null) {
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new PredictionLegacyDao(realm);
    }

    @Override
    public SpreadSource getSpreadDao() {
        Realm realm = this.realm;
        if (realm == null) {
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new SpreadDao(realm);
    }

    @Override
    public void open() {
        realm = Realm.getInstance(configuration);
    }

    @Override
    public void close() {
        Realm realm = this.realm;
        if (realm != null) {
            realm.close();
        }
        // Clearing the field makes a second close() a no-op and makes the getters throw again
        // until open() is called.
        this.realm = null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
