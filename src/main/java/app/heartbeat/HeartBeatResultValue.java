/*
 * The concrete HeartBeatResult, which stores both fields, rejects null for either one when
 * constructed, and builds its equality, hash and text from both.
 */
package app.heartbeat;

import java.util.List;

final class HeartBeatResultValue extends HeartBeatResult {

    private final String userAgent;

    private final List<String> usedDates;

    /**
     * userAgent is checked first, so when both arguments are null the exception message names
     * userAgent.
     */
    HeartBeatResultValue(String str, List<String> list) {
        if (str != null) {
            this.userAgent = str;
            if (list != null) {
                this.usedDates = list;
                return;
            }
            throw new NullPointerException("Null usedDates");
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Any HeartBeatResult can be equal to this one, not only this class, because the other
        // object's fields are read through its getters.
        if (!(obj instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult other = (HeartBeatResult) obj;
        if (!this.userAgent.equals(other.getUserAgent()) || !this.usedDates.equals(other.getUsedDates())) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // (userAgent hash XOR 1000003) times 1000003, then XOR the usedDates hash; equal fields
        // always give equal hashes, as equals requires.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
