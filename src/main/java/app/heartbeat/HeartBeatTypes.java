package app.heartbeat;

import e7.d_2;

public class HeartBeatTypes {
    public static d_2<?> create() {
        // Passes an anonymous TypeHolder subclass together with the TypeHolder class itself.
        return d_2.j(new TypeHolder() {
        }, TypeHolder.class);
    }
}
