/*
 * Maps DEFAULT to the remote config key that holds notification text; callers pass getKey to the
 * lookup.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum NotificationStringArray {
    DEFAULT("android_notification_text");

    private final String key;

    NotificationStringArray(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
