// Stand-in for the proxy interface Realm's annotation processor generates for RealmSkuDetails: its field getters.
package io.realm;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxyInterface {
    boolean realmGet$canPurchase();
    String realmGet$description();
    String realmGet$originalJson();
    String realmGet$price();
    String realmGet$sku();
    String realmGet$title();
    String realmGet$type();
}
