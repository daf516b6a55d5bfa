/*
 * A Runnable that, while holding the lock taken from SettingsHolder, passes the given task's
 * result to onSuccess on the holder's settings object, if that object is not null.
 */
package app.sync;

import com.google.android.gms.tasks.Task;

final class SettingsWriteTask implements Runnable {
    final SettingsHolder settingsHolder;
    final Task task;

    SettingsWriteTask(SettingsHolder settingsHolder, Task task) {
        this.settingsHolder = settingsHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SettingsHolder.getLock(this.settingsHolder)) {
            if (SettingsHolder.getSettings(this.settingsHolder) != null) {
                SettingsHolder.getSettings(this.settingsHolder).onSuccess(this.task.getResult());
            }
        }
    }
}
