/*
 * Keeps the user's own records in a writable Realm file named user.realm and hands out DAOs over
 * it. Calls follow a fixed order: open() first, then the get...Dao() methods, then close(). Each
 * getter wraps the open Realm in a new DAO or throws if none is open.
 */
package com.sytevio.tarottime.realm;

import services.AppDatabase;
import app.data.SkuDetailsSource;
import app.data.SubscriptionSource;
import app.data.UsedPredictionLegacySource;
import app.data.UsedPredictionSource;

import com.sytevio.tarottime.realm.dao.SkuDetailsDao;
import com.sytevio.tarottime.realm.dao.SubscriptionDao;
import com.sytevio.tarottime.realm.dao.UsedPredictionDao;
import com.sytevio.tarottime.realm.dao.UsedPredictionLegacyDao;
import com.sytevio.tarottime.realm.modules.UserModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class UserRealmDatabase implements AppDatabase {

    public static final Companion Companion = new Companion();

    /**
     * Static, so every instance opens the same file with the same settings. Only the classes in
     * UserModule belong to its schema, and writes are allowed on the UI thread.
     */
    private static final RealmConfiguration configuration = new RealmConfiguration.Builder()
            .schemaVersion(1L)
            .addModule(new UserModule())
            .name("user.realm")
            .allowWritesOnUiThread(true)
            .build();

    /**
     * Set by open() and cleared by close(); a null value is what makes the getters throw.
     */
    private Realm realm;

    @Override
    public SubscriptionSource getSubscriptionDao() {
        Realm realm = this.realm;
        if (realm == null) {
            // The checked Exception escapes through sneakyThrow, so callers receive a plain
            // java.lang.Exception at runtime even though no method declares it.
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new SubscriptionDao(realm);
    }

    @Override
    public UsedPredictionSource getUsedPredictionDao() {
        Realm realm = this.realm;
        if (realm == null) {
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new UsedPredictionDao(realm);
    }

    @Override
    public UsedPredictionLegacySource getUsedPredictionLegacyDao() {
        Realm realm = this.realm;
        if (realm == null) {
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new UsedPredictionLegacyDao(realm);
    }

    @Override
    public SkuDetailsSource getSkuDetailsDao() {
        Realm realm = this.realm;
        if (realm == null) {
            throw sneakyThrow(new Exception("You must open() database before use DAO"));
        }
        return new SkuDetailsDao(realm);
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
        this.realm = null;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has no members and a private constructor; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
