// Stand-in for Realm Java's io.realm.BaseRealm: only the per-thread object context the generated mediators set and clear.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    static final class RealmObjectContext {
        BaseRealm realm;

        /**
         * Only the realm is kept in this stub; the real context also stores the row, column info
         * and the other arguments.
         */
        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
        }

        void clear() {
            realm = null;
        }
    }
}
