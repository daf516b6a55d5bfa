package app.heartbeat;

import com.google.firebase.components.Component;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

public class HeartBeatTypes {
    public static Component<?> create() {
        // Passes an anonymous HeartBeatConsumer subclass together with the HeartBeatConsumer class itself.
        return Component.intoSet(new HeartBeatConsumer() {
        }, HeartBeatConsumer.class);
    }
}
