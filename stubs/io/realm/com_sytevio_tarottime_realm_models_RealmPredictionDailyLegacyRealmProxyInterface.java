// Stand-in for the proxy interface Realm's annotation processor generates for RealmPredictionDailyLegacy: its field getters.
package io.realm;

public interface com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxyInterface {
    /**
     * Getters only; the generated interface also has realmSet$ setters.
     */
    Integer realmGet$card();
    String realmGet$text();
    int realmGet$uuid();
}
