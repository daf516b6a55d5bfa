/*
 * Reads and writes the rate-us flag and the launch count straight through AppSettings, keeping no
 * copy.
 */
package rating

import androidx.lifecycle.ViewModel
import services.AppSettings

/**
 * The rate-us prompt's state, kept in the settings so it survives restarts.
 */
class RateUsState(private val settings: AppSettings) : ViewModel() {
    var isRateUsCompleted: Boolean
        get() = settings.isRateUsCompleted
        set(value) {
            settings.isRateUsCompleted = value
        }

    /**
     * Backed by the settings' app-open count, which the tests see rise by one per launch.
     */
    var launchCount: Int
        get() = settings.appOpenTimes
        set(value) {
            settings.appOpenTimes = value
        }
}
