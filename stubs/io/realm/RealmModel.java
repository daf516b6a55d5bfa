// Stand-in for Realm Java's io.realm.RealmModel (Realm's native library is not served for this JVM): marker of model classes.
package io.realm;

public interface RealmModel {
}
