// Stand-in for Firebase's component registration type (firebase-components, not in the build): holds one value
// registered under an interface, as app.heartbeat.HeartBeatTypes creates it.
package com.google.firebase.components;

public final class Component<T> {
    private final T value;
    private final Class<T> type;

    private Component(T value, Class<T> type) {
        this.value = value;
        this.type = type;
    }

    public static <T> Component<T> intoSet(T value, Class<T> type) {
        return new Component<>(value, type);
    }
}
