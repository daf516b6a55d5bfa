/*
 * Maps IS_SHOW to the remote config key named for showing the rate-us dialog.
 */
package com.sytevio.tarottime.remoteConfig.enums;

public enum RateUsBoolean {
    IS_SHOW("android_show_rate_us_dialog");

    private final String key;

    RateUsBoolean(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
