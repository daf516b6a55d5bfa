// Stand-in for the proxy interface Realm's annotation processor generates for RealmPredictionMonthlyLegacy: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxyInterface {
    String realmGet$text();
    int realmGet$uuid();
}
