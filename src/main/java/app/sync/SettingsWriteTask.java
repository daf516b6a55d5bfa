package app.sync;

import app.mapper.ValueMapper;

final class SettingsWriteTask implements Runnable {
    final SettingsHolder settingsHolder;
    final ResponseSource responseSource;

    SettingsWriteTask(SettingsHolder settingsHolder, ResponseSource responseSource) {
        this.settingsHolder = settingsHolder;
        this.responseSource = responseSource;
    }

    @Override
    public final void run() {
        // Holding the holder's lock keeps the settings from being cleared or replaced between the
        // null check and the write.
        synchronized (SettingsHolder.getLock(this.settingsHolder)) {
            if (SettingsHolder.getSettings(this.settingsHolder) != null) {
                SettingsHolder.getSettings(this.settingsHolder).setBirthday(ValueMapper.map(this.responseSource.get()));
            }
        }
    }
}
