// Stand-in for the proxy interface Realm's annotation processor generates for RealmUsedPrediction: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxyInterface {
    int realmGet$day();
    int realmGet$month();
    int realmGet$number();
    String realmGet$period();
    int realmGet$predictionId();
    int realmGet$uuid();
    int realmGet$week();
    int realmGet$year();
    String realmGet$zodiacSign();
}
