/*
 * Maps the single DEFAULT constant to the remote config key for notification configuration; getKey
 * returns that string for lookups.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum NotificationConfigType {
    DEFAULT("android_notification_config");

    private final String key;

    NotificationConfigType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
