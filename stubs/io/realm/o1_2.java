// Stand-in for the proxy interface Realm's annotation processor generates for RealmSubscription: its field getters.
package io.realm;

public interface o1_2 {
    String realmGet$purchaseTime();
    String realmGet$sku();
    String realmGet$state();
}
