package app.prefs;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.util.q_2;

import fd.f_2;

import hd.b_2;
import hd.e_2;

public final class BirthdayPreferenceLiveData extends LiveData<f_2> {
    private final f_2 defaultValue;
    private final String key;
    private final SharedPreferences preferences;
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public BirthdayPreferenceLiveData(String str, SharedPreferences sharedPreferences, f_2 localDate) {
        q_2.f(str, "key");
        q_2.f(sharedPreferences, "preferences");
        // The default must be non-null, because it replaces absent or unparsable values.
        q_2.f(localDate, "default");
        this.key = str;
        this.preferences = sharedPreferences;
        this.defaultValue = localDate;
        // The listener is held in a field because SharedPreferences keeps listeners weakly, and
        // unregistering needs the same instance.
        this.listener = (changedPreferences, changedKey) -> onPreferenceChanged(this, changedPreferences, changedKey);
    }

    /**
     * A missing key or a value that d0 rejects with e_2 both yield defaultValue, matching
     * PreferenceSettings.getBirthday.
     */
    private final f_2 readBirthday(String str, SharedPreferences sharedPreferences) {
        String string = sharedPreferences.getString(str, (String) null);
        f_2 localDate = null;
        if (string != null) {
            try {
                localDate = f_2.d0(string, b_2.h);
            } catch (e_2 unused) {
                localDate = this.defaultValue;
            }
        }
        return localDate != null ? localDate : this.defaultValue;
    }

    // Posts the new value only when the observed key changed.
    private static void onPreferenceChanged(BirthdayPreferenceLiveData liveData, SharedPreferences sharedPreferences, String str) {
        q_2.f(liveData, "this$0");
        if (q_2.a((Object) str, (Object) liveData.key)) {
            String key = liveData.key;
            q_2.e(sharedPreferences, "pref");
            liveData.postValue(liveData.readBirthday(key, sharedPreferences));
        }
    }

    @Override
    protected void onActive() {
        // Posts the current value on activation, since changes made while inactive were not
        // observed.
        postValue(readBirthday(this.key, this.preferences));
        this.preferences.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override
    protected void onInactive() {
        // Changes while inactive are not posted until onActive reads again.
        this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
