package app.heartbeat;

import com.google.firebase.components.Component;

public class HeartBeatTypes {
    public static Component<?> create() {
        // Passes an anonymous TypeHolder subclass together with the TypeHolder class itself.
        return Component.intoSet(new TypeHolder() {
        }, TypeHolder.class);
    }
}
