package app.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.util.q_2;

public final class BooleanPreferenceLiveData extends LiveData<Boolean> {
    private final boolean defaultValue;
    private final String key;
    private final SharedPreferences preferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public BooleanPreferenceLiveData(String str, SharedPreferences sharedPreferences, boolean z) {
        q_2.f(str, "key");
        q_2.f(sharedPreferences, "preferences");
        this.key = str;
        this.preferences = sharedPreferences;
        this.defaultValue = z;
        // The listener is held in a field because SharedPreferences keeps listeners weakly, and
        // unregistering needs the same instance.
        this.listener = (changedPreferences, changedKey) -> onPreferenceChanged(this, changedPreferences, changedKey);
    }

    private final boolean readValue(String str, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(str, this.defaultValue);
    }

    // Posts the new value only when the observed key changed.
    private static void onPreferenceChanged(BooleanPreferenceLiveData liveData, SharedPreferences sharedPreferences, String str) {
        q_2.f(liveData, "this$0");
        if (q_2.a((Object) str, (Object) liveData.key)) {
            String key = liveData.key;
            q_2.e(sharedPreferences, "pref");
            liveData.postValue(Boolean.valueOf(liveData.readValue(key, sharedPreferences)));
        }
    }

    @Override
    protected void onActive() {
        // Posts the current value on activation, since changes made while inactive were not
        // observed.
        postValue(Boolean.valueOf(readValue(this.key, this.preferences)));
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        // While no observer is active, changes are not posted; onActive re-reads the value.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
