// Stand-in for the proxy class Realm's annotation processor generates for RealmPredictionDaily (named as the mediator writes it):
// the mediator creates it for stored rows, and its insert (f) and insertOrUpdate (g) store a RealmPredictionDaily in the Realm.
package io.realm;

import com.sytevio.tarottime.realm.models.RealmPredictionDaily;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

public class b1_2 extends RealmPredictionDaily implements RealmObjectProxy {
    @Override
    public void realm$injectObjectContext() {
    }

    static ColumnInfo c(OsSchemaInfo schemaInfo) {
        return new ColumnInfo();
    }

    static OsObjectSchemaInfo e() {
        return new OsObjectSchemaInfo();
    }

    static long f(Realm realm, RealmPredictionDaily object, Map<RealmModel, Long> cache) {
        return realm.put(object, false);
    }

    static long g(Realm realm, RealmPredictionDaily object, Map<RealmModel, Long> cache) {
        return realm.put(object, true);
    }
}
