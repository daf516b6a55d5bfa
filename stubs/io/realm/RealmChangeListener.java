// Stand-in for Realm Java's io.realm.RealmChangeListener: told on the main thread after a transaction changed the results.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
