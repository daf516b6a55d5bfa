/*
 * Maps IS_SHOW_PRICE to the remote config key named for showing the subscription price.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum SubscriptionBoolean {
    IS_SHOW_PRICE("android_subscription_is_show_price");

    private final String key;

    SubscriptionBoolean(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
