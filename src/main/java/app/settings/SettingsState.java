/*
 * Holds a fixed settings value used as Play services API options. The constructor ignores its
 * arguments, so every instance carries the same defaults: false flags, null strings and null
 * times. Equality and hashing follow from that, since equals accepts any SettingsState and
 * hashCode hashes a constant array.
 */
package app.settings;

import com.google.android.gms.common.api.Api.ApiOptions.Optional;

import com.google.android.gms.common.internal.Objects;

public final class SettingsState implements Optional {
    /**
     * Every field is final and set only in the constructor, always to its default, so no instance
     * can differ from EMPTY.
     */
    private final boolean enabled;
    private final boolean notifications;
    private final String token;
    private final boolean dailyReminder;
    private final String email;
    private final String locale;
    private final boolean premium;
    private final Long startTime;
    private final Long endTime;
    /**
     * Shared default instance; the constructor discards the values passed here, and it never reads
     * the null marker.
     */
    public static final SettingsState EMPTY = new SettingsState(false, false, null, false, null, null, false, null, null, null);

    // The arguments are ignored: every instance holds the default values.
    SettingsState(
            boolean enabled,
            boolean notifications,
            String token,
            boolean dailyReminder,
            String email,
            String locale,
            boolean premium,
            Long startTime,
            Long endTime,
            ConstructorMarker defaults
    ) {
        this.enabled = false;
        this.notifications = false;
        this.token = null;
        this.dailyReminder = false;
        this.email = null;
        this.locale = null;
        this.premium = false;
        this.startTime = null;
        this.endTime = null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any other SettingsState gets true below, because each Objects.equal(null, null) call
        // compares two nulls.
        if (!(other instanceof SettingsState)) {
            return false;
        }

        boolean enabled = ((SettingsState) other).enabled;
        // every compared field always holds its default value
        return Objects.equal(null, null)
                    && Objects.equal(null, null)
                    && Objects.equal(null, null)
                    && Objects.equal(null, null)
                    && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Builds the hash from a constant array of nine defaults, so every instance gets the same
        // hash, which matches equals.
        Object[] values = new Object[9];
        Boolean defaultFlag = Boolean.FALSE;
        values[0] = defaultFlag;
        values[1] = defaultFlag;
        values[2] = null;
        values[3] = defaultFlag;
        values[4] = defaultFlag;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Objects.hashCode(values);
    }
}
