// Stand-in for the proxy class Realm's annotation processor generates for RealmPredictionMonthly (named as the mediator writes it):
// the mediator creates it for stored rows, and its insert (f) and insertOrUpdate (g) store a RealmPredictionMonthly in the Realm.
package io.realm;

import com.sytevio.tarottime.realm.models.RealmPredictionMonthly;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

public class f1_2 extends RealmPredictionMonthly implements RealmObjectProxy {
    @Override
    public void realm$injectObjectContext() {
    }

    static ColumnInfo c(OsSchemaInfo schemaInfo) {
        return new ColumnInfo();
    }

    static OsObjectSchemaInfo e() {
        return new OsObjectSchemaInfo();
    }

    static long f(Realm realm, RealmPredictionMonthly object, Map<RealmModel, Long> cache) {
        return realm.put(object, false);
    }

    static long g(Realm realm, RealmPredictionMonthly object, Map<RealmModel, Long> cache) {
        return realm.put(object, true);
    }
}
