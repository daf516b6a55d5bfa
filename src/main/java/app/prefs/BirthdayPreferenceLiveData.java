/*
 * Exposes a LocalDate, stored as an ISO date string under one SharedPreferences key, as LiveData.
 * It follows the preferences only while it has active observers: onActive posts the current date
 * and registers the listener, and onInactive unregisters it. Between those calls the listener
 * rereads the date only when its own key changes. A missing or unparseable value becomes the
 * default date given to the constructor.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public final class BirthdayPreferenceLiveData extends LiveData<LocalDate> {
    private final LocalDate defaultValue;
    private final String key;
    private final SharedPreferences preferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public BirthdayPreferenceLiveData(String str, SharedPreferences sharedPreferences, LocalDate localDate) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(localDate, "default");
        this.key = str;
        this.preferences = sharedPreferences;
        this.defaultValue = localDate;
        // The listener is built once and kept in a field, so the object that onInactive
        // unregisters is the same one that onActive registered.
        this.listener = (changedPreferences, changedKey) -> onPreferenceChanged(this, changedPreferences, changedKey);
    }

    /**
     * A missing key or a value that parse rejects with DateTimeParseException both yield defaultValue, matching
     * PreferenceSettings.getBirthday.
     */
    private final LocalDate readBirthday(String str, SharedPreferences sharedPreferences) {
        String string = sharedPreferences.getString(str, (String) null);
        LocalDate localDate = null;
        if (string != null) {
            try {
                // For example, a stored "1990-05-17" parses to that date, while "17.05.1990"
                // throws and falls back to defaultValue.
                localDate = LocalDate.parse(string, DateTimeFormatter.ISO_LOCAL_DATE);
            } catch (DateTimeParseException unused) {
                localDate = this.defaultValue;
            }
        }
        return localDate != null ? localDate : this.defaultValue;
    }

    // Posts the new value only when the observed key changed.
    private static void onPreferenceChanged(BirthdayPreferenceLiveData liveData, SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        if (Intrinsics.areEqual(str, liveData.key)) {
            String key = liveData.key;
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "pref");
            liveData.postValue(liveData.readBirthday(key, sharedPreferences));
        }
    }

    @Override
    protected void onActive() {
        // Posting before registering gives new observers the stored date even if no change ever
        // arrives; postValue is delivered on the main thread, and quick repeated posts may
        // collapse into the last one.
        postValue(readBirthday(this.key, this.preferences));
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
