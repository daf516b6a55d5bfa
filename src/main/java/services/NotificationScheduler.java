/*
 * Contract for building the default notification, posting one, and setting up scheduling.
 */
package services;

import android.app.Notification;

public interface NotificationScheduler {
    Notification createDefaultNotification();

    void notify(Notification notification);

    void setup();
}
