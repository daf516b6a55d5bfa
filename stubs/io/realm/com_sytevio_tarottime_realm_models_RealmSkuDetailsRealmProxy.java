// Stand-in for the proxy class Realm's annotation processor generates for RealmSkuDetails:
// the mediator creates it for stored rows, and its insert and insertOrUpdate store a RealmSkuDetails in the Realm.
package io.realm;

import com.sytevio.tarottime.realm.models.RealmSkuDetails;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

public class com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxy extends RealmSkuDetails implements RealmObjectProxy {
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
     * cache is ignored here; Realm's generated insert records each stored object's key in it so
     * linked objects are written only once.
     */
    static long insert(Realm realm, RealmSkuDetails object, Map<RealmModel, Long> cache) {
        return realm.put(object, false);
    }

    static long insertOrUpdate(Realm realm, RealmSkuDetails object, Map<RealmModel, Long> cache) {
        return realm.put(object, true);
    }
}
