// Stand-in for the proxy interface Realm's annotation processor generates for RealmPredictionMonthly: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxyInterface {
    int realmGet$firstSign();
    int realmGet$month();
    String realmGet$text();
    int realmGet$uuid();
}
