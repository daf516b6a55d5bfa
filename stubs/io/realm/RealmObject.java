// Stand-in for Realm Java's io.realm.RealmObject: the base class of the model classes.
package io.realm;

/**
 * Empty in this stub; the real RealmObject also has methods such as isValid, deleteFromRealm and
 * addChangeListener.
 */
public abstract class RealmObject implements RealmModel {
}
