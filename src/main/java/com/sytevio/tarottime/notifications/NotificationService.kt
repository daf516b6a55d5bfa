/*
 * Schedules and posts the app's reminder notification. setup opens the repository, creates the
 * notification channel on Android O and later, and then sets up the alarm. If notifications are
 * enabled, it schedules a repeating wake-up alarm from the remote config; otherwise it cancels
 * that alarm. The alarm fires a broadcast to NotificationBroadcastReceiver.
 * createDefaultNotification builds the notification, with text picked at random from the remote
 * config strings, and notify posts it.
 */
package com.sytevio.tarottime.notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.remoteConfig.enums.NotificationConfigType
import com.sytevio.tarottime.remoteConfig.enums.NotificationStringArray
import com.sytevio.tarottime.ui.MainActivity
import services.NotificationScheduler
import services.RemoteConfig
import services.Repository
import java.util.Locale
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.WeekFields

class NotificationService (
        val context: Context,
        val repository: Repository,
        val remoteConfig: RemoteConfig
): NotificationScheduler {
    private val channelName = context.getString(R.string.notification_channel_name)
    private val channelDescription = context.getString(R.string.notification_channel_description)
    /**
     * The localized channel name doubles as the channel id, so the id depends on the device
     * language.
     */
    private val channelId = channelName

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val smallChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            smallChannel.description = channelDescription
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(smallChannel)
        }
    }
    private fun setupAlarm() {
        val config = remoteConfig.getNotificationConfig(NotificationConfigType.DEFAULT)

        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        // cancel only matches an alarm made from an equal intent and request code, so both
        // branches rely on this one PendingIntent being built the same way.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        if (repository.isNotificationEnabled()) {
            println("CONFIG: $config")

            // The weekday is counted by the default locale's week fields, so weekday 1 is that
            // locale's first day of the week. In a Monday-first locale, weekday 3 with hour 9
            // gives Wednesday 09:00:00 of the current week.
            val time = LocalDateTime.now()
                    .with(WeekFields.of(Locale.getDefault()).dayOfWeek(), config.weekday.toLong())
                    .withHour(config.hour)
                    .withMinute(0)
                    .withSecond(0)
            // The repeat value is in milliseconds, so 86400000 gives a daily alarm.
            val repeatInterval = Duration.ofMillis(config.repeat.toLong())
            // A start time already past moves one repeat later (a week keeps the configured
            // weekday), so the first trigger is not in the past.
            val startTime = if (time < LocalDateTime.now()) time.plus(repeatInterval) else time

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, startTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), repeatInterval.toMillis(), pendingIntent)
        }
        else {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }

    override fun createDefaultNotification(): Notification {
        val notificationIntent = Intent(context, MainActivity::class.java)
        // SINGLE_TOP reuses MainActivity if it is already on top instead of opening another copy.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // random() throws NoSuchElementException when the remote config string list is empty.
        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(contentIntent)
                .setColor(context.resources.getColor(R.color.notification, null))
                .setStyle(NotificationCompat.BigTextStyle().bigText(remoteConfig.getNotificationStrings(NotificationStringArray.DEFAULT).random()))
                .setAutoCancel(true)
                .build()
    }

    override fun notify(notification: Notification) {
        // A fixed id of 1 makes each posted notification replace the previous one if it is still
        // shown.
        NotificationManagerCompat.from(context).notify(1, notification)
    }

    override fun setup(){
        // setupAlarm reads isNotificationEnabled, so the repository must be open around it.
        repository.open()
        createNotificationChannel()
        setupAlarm()
        repository.close()
    }
}
