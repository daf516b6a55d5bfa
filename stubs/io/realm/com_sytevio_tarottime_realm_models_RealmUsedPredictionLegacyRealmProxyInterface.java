// Stand-in for the proxy interface Realm's annotation processor generates for RealmUsedPredictionLegacy: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxyInterface {
    int realmGet$card();
    int realmGet$day();
    int realmGet$month();
    String realmGet$period();
    int realmGet$predictionId();
    int realmGet$uuid();
    int realmGet$week();
    int realmGet$year();
}
