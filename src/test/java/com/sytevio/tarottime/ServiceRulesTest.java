/*
 * Robolectric tests that start the app with AppHost.start and check its Koin-built services
 * against the in-app remote-config defaults: the parsed notification config and layout, the
 * reminder alarm in the shadow AlarmManager, and the question check of SubscriptionViewModel.
 * Every test calls start itself, and tearDown stops Koin, so no Koin state carries from one test
 * to the next.
 */
package com.sytevio.tarottime;

import static com.sytevio.tarottime.AppHost.field;
import static com.sytevio.tarottime.AppHost.koin;
import static com.sytevio.tarottime.AppHost.settings;
import static com.sytevio.tarottime.AppHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import app.subscription.SubscriptionViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sytevio.tarottime.remoteConfig.enums.NotificationConfigType;
import com.sytevio.tarottime.remoteConfig.enums.NotificationStringArray;
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionLayoutType;
import com.sytevio.tarottime.remoteConfig.models.NotificationConfig;
import com.sytevio.tarottime.ui.shared.models.ScreenType;
import java.util.Locale;
import java.util.Map;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.WeekFields;
import services.NotificationScheduler;
import services.RemoteConfig;

/** The rules under the reminder and paywall jobs: remote-config parsing, the alarm time, the question paywall. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRulesTest {

    @After
    public void tearDown() {
        // Koin's context is global to the JVM, so it is stopped here; otherwise the next test's
        // start would meet this test's context.
        GlobalContextKt.stopKoin();
    }

    private static ShadowAlarmManager alarms() {
        // The shadow records every alarm the app sets, and getNextScheduledAlarm gives null when
        // none is left.
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void remoteConfigIsParsedAndAPartialNotificationConfigIsRejectedTest() {
        start();
        RemoteConfig config = koin(RemoteConfig.class);
        NotificationConfig notification = config.getNotificationConfig(NotificationConfigType.DEFAULT);
        assertEquals(5, notification.getWeekday());
        assertEquals(19, notification.getHour());
        // 604,800,000 ms is 7 × 24 × 60 × 60 × 1000, which is one week between reminders.
        assertEquals(604_800_000, notification.getRepeat());
        assertEquals(3, config.getNotificationStrings(NotificationStringArray.DEFAULT).size());
        // Two enums are named SubscriptionLayoutType: the remote-config one names the key, and the
        // ui.subscription one is the answer.
        assertEquals(com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType.THREE_CARDS,
                config.getSubscriptionLayout(SubscriptionLayoutType.LAYOUT_TYPE));
        // Decoding weekday and repeat alone must fail, because the serializer requires a field
        // they leave out, such as hour; a partial config is rejected rather than filled in.
        assertThrows(MissingFieldException.class, () ->
                Json.Default.decodeFromString(NotificationConfig.Companion.serializer(), "{\"weekday\":5,\"repeat\":1}"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reminderAlarmComesAtTheConfiguredHourAndGoesWhenSwitchedOffTest() throws Exception {
        start();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The time is read in the system zone, the same one LocalDateTime.now uses, so hour and
        // date compare directly.
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.getTriggerAtMs()), ZoneId.systemDefault());
        assertEquals(19, at.getHour());
        assertEquals(0, at.getMinute());
        assertTrue(at.isAfter(LocalDateTime.now()));
        // the configured weekday of the locale's week, this week's or next week's
        assertEquals(5, at.get(WeekFields.of(Locale.getDefault()).dayOfWeek()));
        // a time already past this week moves to the same weekday and hour of next week
        int today = LocalDateTime.now().get(WeekFields.of(Locale.getDefault()).dayOfWeek());
        ((Map<String, String>) field(FirebaseRemoteConfig.getInstance(), "defaults")).put("android_notification_config",
                "{\"weekday\":" + today + ",\"hour\":0,\"repeat\":604800000}");
        // The put changes the entry the config answers from, and setup runs again to act on it.
        // For example, when today is weekday 3, weekday 3 at 00:00 is already past, so the alarm
        // should fall one week after today's date.
        koin(NotificationScheduler.class).setup();
        at = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarms().getNextScheduledAlarm().getTriggerAtMs()), ZoneId.systemDefault());
        assertEquals(LocalDate.now().plusWeeks(1), at.toLocalDate());

        // With notifications switched off, setup must remove the alarm it set before, so none is
        // left.
        settings().setNotificationsEnabled(false);
        koin(NotificationScheduler.class).setup();
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void questionPaywallComesFromTheSecondViewTest() {
        start();
        // These are two lookups for MAIN in one started app: the first answers false and the
        // second true, so the answer rests on state kept between lookups.
        assertFalse(koin(SubscriptionViewModel.class, ScreenType.MAIN).isQuestionAvailable());
        assertTrue(koin(SubscriptionViewModel.class, ScreenType.MAIN).isQuestionAvailable());
    }
}
