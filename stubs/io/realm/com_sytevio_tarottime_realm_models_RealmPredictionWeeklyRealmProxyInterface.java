// Stand-in for the proxy interface Realm's annotation processor generates for RealmPredictionWeekly: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxyInterface {
    String realmGet$Prediction_Week();
    String realmGet$day2();
    String realmGet$day3();
    String realmGet$day4();
    String realmGet$day5();
    String realmGet$day6();
    int realmGet$firstSign();
    int realmGet$uuid();
}
