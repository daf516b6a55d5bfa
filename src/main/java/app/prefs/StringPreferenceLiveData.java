/*
 * Mirrors one string SharedPreferences key as LiveData and substitutes the constructor default
 * when the key is absent. onActive posts the current value and then registers the change listener,
 * and onInactive removes the listener. While registered, the listener rereads and reposts the
 * value only when its own key changes.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class StringPreferenceLiveData extends LiveData<String> {
    private final String defaultValue;
    private final String key;
    private final SharedPreferences preferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public StringPreferenceLiveData(String str, SharedPreferences sharedPreferences, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str2, "default");
        this.key = str;
        this.preferences = sharedPreferences;
        this.defaultValue = str2;
        // A single listener instance is kept so that onInactive unregisters the same object that
        // onActive registered.
        this.listener = (changedPreferences, changedKey) -> onPreferenceChanged(this, changedPreferences, changedKey);
    }

    private final String readValue(String str, SharedPreferences sharedPreferences) {
        String string = sharedPreferences.getString(str, this.defaultValue);
        // getString gives defaultValue for a missing key, and the null check makes sure observers
        // never receive null.
        return string == null ? this.defaultValue : string;
    }

    // Posts the new value only when the observed key changed.
    private static void onPreferenceChanged(StringPreferenceLiveData liveData, SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        if (Intrinsics.areEqual(str, liveData.key)) {
            String key = liveData.key;
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "pref");
            liveData.postValue(liveData.readValue(key, sharedPreferences));
        }
    }

    @Override
    protected void onActive() {
        // Posting before registering means observers see the stored string on activation, even if
        // the key never changes afterwards.
        postValue(readValue(this.key, this.preferences));
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
