// Stand-in for the proxy interface Realm's annotation processor generates for RealmSubscription: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxyInterface {
    String realmGet$purchaseTime();
    String realmGet$sku();
    String realmGet$state();
}
