/*
 * An abstract value type that pairs a user agent string with a list of date strings; create
 * returns a HeartBeatResultValue holding both.
 */
package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatResult {
    public static HeartBeatResult create(String str, List<String> list) {
        return new HeartBeatResultValue(str, list);
    }

    public abstract List<String> getUsedDates();

    public abstract String getUserAgent();
}
