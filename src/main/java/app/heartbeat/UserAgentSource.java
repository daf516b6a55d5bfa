package app.heartbeat;

import app.sync.ResponseSource;

public interface UserAgentSource {
    /**
     * Returns a ResponseSource from which the current user agent string is read.
     */
    ResponseSource<String> getCurrentUserAgent();
}
