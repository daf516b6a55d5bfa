/*
 * Contract for persisted user settings. Plain getters and setters read and write single values,
 * while the Live variants let screens observe birthday, name, music, sounds and notification time
 * as they change. The tests see a setter's change reach a playing screen within a few hundred
 * milliseconds.
 */
package services;

import androidx.lifecycle.LiveData;

import org.threeten.bp.LocalDate;

public interface AppSettings {
    LocalDate getBirthday();

    void setBirthday(LocalDate value);

    LiveData<LocalDate> getBirthdayLive();

    /**
     * Backs RateUsState.launchCount; a fresh install starts from the stored value the tests set.
     */
    int getAppOpenTimes();

    void setAppOpenTimes(int value);

    int getSubscriptionViews();

    void setSubscriptionViews(int value);

    String getUserName();

    void setUserName(String value);

    LiveData<String> getNameLive();

    boolean isMusicEnabled();

    void setMusicEnabled(boolean value);

    LiveData<Boolean> getMusicLive();

    boolean isSoundsEnabled();

    void setSoundsEnabled(boolean value);

    LiveData<Boolean> getSoundsLive();

    boolean isOnboardingPassed();

    void setOnboardingPassed(boolean value);

    boolean isRateUsCompleted();

    void setRateUsCompleted(boolean value);

    void setLanguage(String value);

    void setNotificationHour(int value);

    void setNotificationsEnabled(boolean value);

    boolean isNotificationEnabled();

    String getNotificationTime();

    LiveData<String> observeNotificationTime();

    int getStreak();
}
