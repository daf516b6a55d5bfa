// Stand-in for the proxy interface Realm's annotation processor generates for RealmUser: its field getters.
package io.realm;

import java.util.Date;

/**
 * Getters only; Realm's generated interface also declares a realmSet$ setter for each field.
 */
public interface com_sytevio_tarottime_realm_models_RealmUserRealmProxyInterface {
    Date realmGet$dob();
    String realmGet$name();
}
