/*
 * Maps the settings screen's controls onto AppSettings, reading and writing each value through on
 * every access with no local copy.
 */
package settings

import androidx.lifecycle.ViewModel
import org.threeten.bp.LocalDate
import services.AppSettings

/**
 * Settings screen state: option one is the music, option two the sound effects.
 */
class SettingsViewModel(private val settings: AppSettings) : ViewModel() {

    var isOptionOneEnabled: Boolean
        get() = settings.isMusicEnabled
        set(value) {
            settings.isMusicEnabled = value
        }

    var isOptionTwoEnabled: Boolean
        get() = settings.isSoundsEnabled
        set(value) {
            settings.isSoundsEnabled = value
        }

    var userName: String
        get() = settings.userName
        set(value) {
            settings.userName = value
        }

    /**
     * Reads and writes the settings' birthday directly, while onboarding stores it through the
     * Repository's setBirthday.
     */
    var userBirthday: LocalDate
        get() = settings.birthday
        set(value) {
            settings.birthday = value
        }
}
