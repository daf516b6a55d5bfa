/*
 * Mirrors one boolean SharedPreferences key as LiveData and falls back to the constructor default
 * when the key is absent. onActive posts the current value and then registers the change listener,
 * onInactive removes the listener, and the listener reposts only for its own key.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanPreferenceLiveData extends LiveData<Boolean> {
    private final boolean defaultValue;
    private final String key;
    private final SharedPreferences preferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public BooleanPreferenceLiveData(String str, SharedPreferences sharedPreferences, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        this.key = str;
        this.preferences = sharedPreferences;
        this.defaultValue = z;
        // A single listener instance is kept so that unregistering removes exactly what was
        // registered.
        this.listener = (changedPreferences, changedKey) -> onPreferenceChanged(this, changedPreferences, changedKey);
    }

    private final boolean readValue(String str, SharedPreferences sharedPreferences) {
        // getBoolean returns defaultValue only when the key is missing; if the key holds a value
        // of another type, getBoolean throws ClassCastException.
        return sharedPreferences.getBoolean(str, this.defaultValue);
    }

    // Posts the new value only when the observed key changed.
    private static void onPreferenceChanged(BooleanPreferenceLiveData liveData, SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        if (Intrinsics.areEqual(str, liveData.key)) {
            String key = liveData.key;
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "pref");
            liveData.postValue(Boolean.valueOf(liveData.readValue(key, sharedPreferences)));
        }
    }

    @Override
    protected void onActive() {
        // Observers get the stored value as soon as they become active, not only after a later
        // change.
        postValue(Boolean.valueOf(readValue(this.key, this.preferences)));
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
