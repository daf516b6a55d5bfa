// Stand-in for play-services-tasks' package-private success-listener holder (not public API): the lock and the
// OnSuccessListener that the copied app.sync.SettingsWriteTask reads.
package app.sync;

import com.google.android.gms.tasks.OnSuccessListener;

final class SettingsHolder {
    private final Object lock = new Object();
    private final OnSuccessListener<Object> settings;

    SettingsHolder(OnSuccessListener<Object> settings) {
        this.settings = settings;
    }

    static Object getLock(SettingsHolder holder) {
        return holder.lock;
    }

    static OnSuccessListener<Object> getSettings(SettingsHolder holder) {
        return holder.settings;
    }
}
