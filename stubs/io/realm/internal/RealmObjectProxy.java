// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: implemented by the proxy classes the mediators create.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Realm's interface also declares realm$getProxyState, which is absent here.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
