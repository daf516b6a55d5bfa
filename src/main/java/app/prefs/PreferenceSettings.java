/*
 * Implements AppSettings on top of the app's default SharedPreferences. Each plain getter reads
 * one key with a fixed default on every call, and each setter writes one key and saves it with
 * apply. Several keys also get LiveData wrappers that watch the same preferences object. The
 * birthday is stored as an ISO date string, and the notification time is stored as an hour and
 * shown as "HH:00", with its own MutableLiveData that setNotificationHour updates. The default
 * birthday is the date on which the class was first initialised.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import services.AppSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

public final class PreferenceSettings implements AppSettings {
    public static final PreferenceSettings.Companion companion = new PreferenceSettings.Companion(null);
    /**
     * Set once, in the static block, to the date at class load; it does not advance while the
     * process keeps running.
     */
    private static final LocalDate DEFAULT_BIRTHDAY;
    private final LiveData<LocalDate> birthdayLive;
    private final LiveData<String> nameLive;
    private final LiveData<Boolean> musicLive;
    private final LiveData<Boolean> onboardingLive;
    private final SharedPreferences prefs;
    private final LiveData<Boolean> soundsLive;
    private final MutableLiveData<String> notificationTimeLive;

    public PreferenceSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(context)");
        this.prefs = preferences;
        // The keys and defaults passed here must match those in the plain getters, so a wrapper
        // and its getter agree when a key is missing.
        this.birthdayLive = new BirthdayPreferenceLiveData("user_birthday", this.prefs, DEFAULT_BIRTHDAY);
        this.nameLive = new StringPreferenceLiveData("user_name", this.prefs, "Anonymous");
        this.musicLive = new BooleanPreferenceLiveData("settings_music", this.prefs, true);
        this.soundsLive = new BooleanPreferenceLiveData("settings_sounds", this.prefs, true);
        this.onboardingLive = new BooleanPreferenceLiveData("is_onboarding_passed", this.prefs, false);
        // Seeded once with the stored time; after that it changes only through
        // setNotificationHour, not through other writes to notification_hour.
        this.notificationTimeLive = new MutableLiveData<>(getNotificationTime());
    }

    @Override
    public LocalDate getBirthday() {
        // If the key is absent or parse throws DateTimeParseException, DEFAULT_BIRTHDAY is returned.
        String string = this.prefs.getString("user_birthday", (String) null);
        LocalDate localDate = null;
        if (string != null) {
            try {
                localDate = LocalDate.parse(string, DateTimeFormatter.ISO_LOCAL_DATE);
            } catch (DateTimeParseException unused) {
            }
            if (localDate != null) {
                return localDate;
            }
        }
        return DEFAULT_BIRTHDAY;
    }

    @Override
    public LiveData<LocalDate> getBirthdayLive() {
        return this.birthdayLive;
    }

    @Override
    public int getAppOpenTimes() {
        // Counters read as 0 until they are first written.
        return this.prefs.getInt("app_open_times", 0);
    }

    @Override
    public int getSubscriptionViews() {
        return this.prefs.getInt("subscription_views", 0);
    }

    @Override
    public String getUserName() {
        String string = this.prefs.getString("user_name", "Anonymous");
        // A missing key gives "Anonymous", and the null check keeps this method from ever
        // returning null.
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
        // A value of 1000 or more is dropped without any write, so setAppOpenTimes(1000) leaves
        // the previous count in place.
        if (i < 1000) {
            SharedPreferences.Editor editor = this.prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putInt("app_open_times", i);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getter called right after sees the new value.
            editor.apply();
        }
    }

    @Override
    public void setBirthday(LocalDate localDate) {
        Intrinsics.checkNotNullParameter(localDate, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Uses the same formatter ISO_LOCAL_DATE that getBirthday and BirthdayPreferenceLiveData parse
        // with; changing one breaks reading the other.
        editor.putString("user_birthday", localDate.format(DateTimeFormatter.ISO_LOCAL_DATE));
        editor.apply();
    }

    @Override
    public void setMusicEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("settings_music", z);
        editor.apply();
    }

    @Override
    public void setOnboardingPassed(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("is_onboarding_passed", z);
        editor.apply();
    }

    @Override
    public void setRateUsCompleted(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("is_rate_us_completed", z);
        editor.apply();
    }

    @Override
    public void setSoundsEnabled(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("settings_sounds", z);
        editor.apply();
    }

    @Override
    public void setSubscriptionViews(int i) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putInt("subscription_views", i);
        editor.apply();
    }

    @Override
    public void setUserName(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("user_name", str);
        editor.apply();
    }

    @Override
    public void setLanguage(String value) {
        // Written as given; in SharedPreferences, putString with a null value removes the key.
        this.prefs.edit().putString("language", value).apply();
    }

    /** The hour of the daily reminder, 0..23; the time reads "HH:00". */
    @Override
    public void setNotificationHour(int value) {
        this.prefs.edit().putInt("notification_hour", value).apply();
        // For example, 7 is posted as "07:00"; postValue allows calls from any thread, and
        // observers receive the value later on the main thread.
        this.notificationTimeLive.postValue(String.format(Locale.US, "%02d:00", value));
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        this.prefs.edit().putBoolean("notifications_enabled", value).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        // Notifications count as enabled until setNotificationsEnabled stores false.
        return this.prefs.getBoolean("notifications_enabled", true);
    }

    @Override
    public String getNotificationTime() {
        // Locale.US keeps the digits ASCII whatever the device locale; the default hour 9 gives
        // "09:00".
        return String.format(Locale.US, "%02d:00", this.prefs.getInt("notification_hour", 9));
    }

    @Override
    public LiveData<String> observeNotificationTime() {
        return this.notificationTimeLive;
    }

    /** Nothing counts a streak yet, so it stays at its stored value (0). */
    @Override
    public int getStreak() {
        return this.prefs.getInt("streak", 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        // Runs once at class load; LocalDate.now reads the system clock in the default time zone.
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        DEFAULT_BIRTHDAY = now;
    }
}
