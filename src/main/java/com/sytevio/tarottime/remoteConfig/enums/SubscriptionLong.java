/*
 * Maps two subscription settings to their remote config keys: the view count before asking a
 * question and the delay before the close control appears.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum SubscriptionLong {
    VIEWS_TO_ASK_QUESTION("android_subscription_views_to_ask_question"),
    CLOSE_APPEAR_DELAY("android_subscription_close_appear_delay");

    private final String key;

    SubscriptionLong(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
