// Stand-in for the proxy interface Realm's annotation processor generates for RealmSpread: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmSpreadRealmProxyInterface {
    int realmGet$card();
    int realmGet$layout();
    String realmGet$order();
    boolean realmGet$reversed();
    String realmGet$text();
    int realmGet$uuid();
}
