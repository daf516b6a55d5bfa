/*
 * Maps LAYOUT_TYPE to the remote config key named for the subscription layout type.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum SubscriptionLayoutType {
    LAYOUT_TYPE("android_subscription_layout_type");

    private final String key;

    SubscriptionLayoutType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
