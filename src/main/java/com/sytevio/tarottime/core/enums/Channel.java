/*
 * Traffic-source channels, each carrying a lowercase key string that getKey returns.
 */
package com.sytevio.tarottime.core.enums;

public enum Channel {
    /**
     * GOOGLE's key is "adwords", not its lowercased name, so code needing the string must call
     * getKey.
     */
    INSTAGRAM("instagram"), SNAPCHAT("snapchat"), FACEBOOK("facebook"), GOOGLE("adwords"), ORGANIC("organic");

    private final String key;

    Channel(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
