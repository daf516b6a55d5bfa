// Stand-in for Firebase's empty heart-beat consumer interface (not in the build) that
// app.heartbeat.HeartBeatTypes registers.
package com.google.firebase.heartbeatinfo;

public interface HeartBeatConsumer {
}
