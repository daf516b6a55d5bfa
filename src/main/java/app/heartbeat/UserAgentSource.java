package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface UserAgentSource {
    /**
     * Returns a Task from which the current user agent string is read.
     */
    Task<String> getCurrentUserAgent();
}
