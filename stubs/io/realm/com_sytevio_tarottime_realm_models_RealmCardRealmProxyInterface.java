// Stand-in for the proxy interface Realm's annotation processor generates for RealmCard: its field getters.
package io.realm;

public interface com_sytevio_tarottime_realm_models_RealmCardRealmProxyInterface {
    /**
     * Getters only; the generated interface also declares a realmSet$ setter for each field.
     */
    String realmGet$additionalPersonality();
    String realmGet$name();
    int realmGet$number();
    String realmGet$personality();
    String realmGet$reverseMeaning();
    String realmGet$shortDescription();
}
