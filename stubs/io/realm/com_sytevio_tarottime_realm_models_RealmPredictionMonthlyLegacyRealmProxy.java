// Stand-in for the proxy class Realm's annotation processor generates for RealmPredictionMonthlyLegacy:
// the mediator creates it for stored rows, and its insert and insertOrUpdate store a RealmPredictionMonthlyLegacy in the Realm.
package io.realm;

import com.sytevio.tarottime.realm.models.RealmPredictionMonthlyLegacy;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

public class com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxy extends RealmPredictionMonthlyLegacy implements RealmObjectProxy {
    @Override
    public void realm$injectObjectContext() {
    }

    static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo();
    }

    static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo();
    }

    /**
     * The cache is ignored in this stub; the generated insert stores each inserted object's row in
     * it so that linked objects are not written twice.
     */
    static long insert(Realm realm, RealmPredictionMonthlyLegacy object, Map<RealmModel, Long> cache) {
        return realm.put(object, false);
    }

    static long insertOrUpdate(Realm realm, RealmPredictionMonthlyLegacy object, Map<RealmModel, Long> cache) {
        return realm.put(object, true);
    }
}
