package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import app.settings.AppSettings;

import app.util.j_2;
import app.util.q_2;

import fd.f_2;

import hd.b_2;
import hd.e_2;

/**
 * AppSettings backed by the default SharedPreferences. Every setter uses apply(), so writes are
 * asynchronous and report no failure.
 */
public final class PreferenceSettings implements AppSettings {
    public static final PreferenceSettings.Companion companion = new PreferenceSettings.Companion((j_2) null);
    private static final f_2 DEFAULT_BIRTHDAY;
    private final LiveData<f_2> birthdayLive;
    private final LiveData<String> nameLive;
    private final LiveData<Boolean> musicLive;
    private final LiveData<Boolean> onboardingLive;
    private final SharedPreferences prefs;
    private final LiveData<Boolean> soundsLive;

    public PreferenceSettings(Context context) {
        q_2.f(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        q_2.e(preferences, "getDefaultSharedPreferences(context)");
        this.prefs = preferences;
        // The live data objects use the same keys and defaults as the getters below, so change
        // both together.
        this.birthdayLive = new BirthdayPreferenceLiveData("user_birthday", this.prefs, DEFAULT_BIRTHDAY);
        this.nameLive = new StringPreferenceLiveData("user_name", this.prefs, "Anonymous");
        this.musicLive = new BooleanPreferenceLiveData("settings_music", this.prefs, true);
        this.soundsLive = new BooleanPreferenceLiveData("settings_sounds", this.prefs, true);
        this.onboardingLive = new BooleanPreferenceLiveData("is_onboarding_passed", this.prefs, false);
    }

    @Override
    public f_2 getBirthday() {
        // If the key is absent or d0 throws e_2, DEFAULT_BIRTHDAY is returned.
        String string = this.prefs.getString("user_birthday", (String) null);
        f_2 localDate = null;
        if (string != null) {
            try {
                localDate = f_2.d0(string, b_2.h);
            } catch (e_2 unused) {
            }
            if (localDate != null) {
                return localDate;
            }
        }
        return DEFAULT_BIRTHDAY;
    }

    @Override
    public LiveData<f_2> getBirthdayLive() {
        return this.birthdayLive;
    }

    @Override
    public int getAppOpenTimes() {
        return this.prefs.getInt("app_open_times", 0);
    }

    @Override
    public int getSubscriptionViews() {
        return this.prefs.getInt("subscription_views", 0);
    }

    @Override
    public String getUserName() {
        String string = this.prefs.getString("user_name", "Anonymous");
        // Falls back to "Anonymous" if getString yields null.
        return string == null ? "Anonymous" : string;
    }

    @Override
    public LiveData<String> getNameLive() {
        return this.nameLive;
    }

    @Override
    public boolean isMusicEnabled() {
        return this.prefs.getBoolean("settings_music", true);
    }

    @Override
    public LiveData<Boolean> getMusicLive() {
        return this.musicLive;
    }

    @Override
    public boolean isSoundsEnabled() {
        return this.prefs.getBoolean("settings_sounds", true);
    }

    @Override
    public LiveData<Boolean> getSoundsLive() {
        return this.soundsLive;
    }

    @Override
    public boolean isOnboardingPassed() {
        return this.prefs.getBoolean("is_onboarding_passed", false);
    }

    @Override
    public boolean isRateUsCompleted() {
        return this.prefs.getBoolean("is_rate_us_completed", false);
    }

    @Override
    public void setAppOpenTimes(int i) {
        // Values of 1000 or more are dropped silently, so the stored count stays at the last value
        // below 1000, e.g. 999.
        if (i < 1000) {
            SharedPreferences.Editor editor = this.prefs.edit();
            q_2.e(editor, "editor");
            editor.putInt("app_open_times", i);
            // apply() updates the in-memory map at once and writes to disk in the background, so
            // the getters see the new value immediately.
            editor.apply();
        }
    }

    @Override
    public void setBirthday(f_2 localDate) {
        q_2.f(localDate, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        // Uses the same formatter b_2.h that getBirthday and BirthdayPreferenceLiveData parse
        // with; changing one breaks reading the other.
        editor.putString("user_birthday", localDate.v(b_2.h));
        editor.apply();
    }

    @Override
    public void setMusicEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        editor.putBoolean("settings_music", z);
        editor.apply();
    }

    @Override
    public void setOnboardingPassed(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        editor.putBoolean("is_onboarding_passed", z);
        editor.apply();
    }

    @Override
    public void setRateUsCompleted(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        editor.putBoolean("is_rate_us_completed", z);
        editor.apply();
    }

    @Override
    public void setSoundsEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        editor.putBoolean("settings_sounds", z);
        editor.apply();
    }

    @Override
    public void setSubscriptionViews(int i) {
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        // No upper bound here, unlike setAppOpenTimes.
        editor.putInt("subscription_views", i);
        editor.apply();
    }

    @Override
    public void setUserName(String str) {
        q_2.f(str, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        q_2.e(editor, "editor");
        editor.putString("user_name", str);
        editor.apply();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(j_2 marker) {
            this();
        }
    }

    static {
        // Fixed once at class load, so a long-running process keeps returning the same day as the
        // default.
        f_2 now = f_2.X();
        q_2.e(now, "now()");
        DEFAULT_BIRTHDAY = now;
    }
}
