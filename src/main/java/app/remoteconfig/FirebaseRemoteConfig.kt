/*
 * Adapts Firebase Remote Config to the app's RemoteConfig interface. fetchAndActivate sets a
 * minimum fetch interval, loads the bundled XML defaults, and then fetches and activates remote
 * values. The typed getters then read the active values by each enum item's key. Plain getters
 * pass Firebase's values straight through, and the layout getter falls back to THREE_CARDS on any
 * failure. The two JSON getters decode with kotlinx.serialization and let parse errors reach the
 * caller.
 */
package app.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import com.sytevio.tarottime.remoteConfig.enums.NotificationConfigType
import com.sytevio.tarottime.remoteConfig.enums.NotificationStringArray
import com.sytevio.tarottime.remoteConfig.enums.OnBoardingString
import com.sytevio.tarottime.remoteConfig.enums.RateUsBoolean
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionBoolean
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionString
import com.sytevio.tarottime.remoteConfig.models.NotificationConfig
import com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType

import services.RemoteConfig

import kotlinx.coroutines.tasks.await
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FirebaseRemoteConfig() : RemoteConfig {

    private val remoteConfig = Firebase.remoteConfig

    override suspend fun fetchAndActivate() {
        val configSettings = remoteConfigSettings {
            // 60 * 60 * 3 = 10800 seconds, so a fetch within three hours of the last one is served
            // from the cached values.
            minimumFetchIntervalInSeconds = 60 * 60 * 3
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Awaiting the bundled defaults first means the getters still return those values when the
        // fetch below throws.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
        // await() rethrows a failed fetch, so fetchAndActivate() can throw when offline.
        remoteConfig.fetchAndActivate().await()
    }

    override fun getBoolean(item: SubscriptionBoolean): Boolean {
        return remoteConfig.getBoolean(item.key)
    }

    override fun getLong(item: com.sytevio.tarottime.remoteConfig.enums.SubscriptionLong): Long {
        return remoteConfig.getLong(item.key)
    }

    override fun getString(item: SubscriptionString): String {
        val value = remoteConfig.getString(item.key)
        return value
    }

    /**
     * The name is fully qualified because the parameter and return types share the simple name
     * SubscriptionLayoutType. valueOf is case-sensitive, so a stored "three_cards" throws and,
     * like any other exception, yields THREE_CARDS.
     */
    override fun getSubscriptionLayout(item: com.sytevio.tarottime.remoteConfig.enums.SubscriptionLayoutType): SubscriptionLayoutType {
        return try {
            val value = remoteConfig.getString(item.key)
            SubscriptionLayoutType.valueOf(value)
        } catch (e: Exception) {
            SubscriptionLayoutType.THREE_CARDS
        }
    }

    override fun getNotificationConfig(item: NotificationConfigType): NotificationConfig {
        val value = remoteConfig.getString(item.key)
        // Decoding uses the default Json settings with no catch, so malformed JSON or a shape that
        // doesn't match NotificationConfig throws to the caller.
        return Json.decodeFromString<NotificationConfig>(value)
    }

    override fun getNotificationStrings(item: NotificationStringArray): List<String> {
        val value = remoteConfig.getString(item.key)
        // Expects a JSON array of strings such as ["a","b"]; anything else throws as above.
        return Json.decodeFromString<List<String>>(value)
    }

    override fun getOnBoardingString(item: OnBoardingString): String {
        val value = remoteConfig.getString(item.key)
        return  value
    }

    override fun getBoolean(item: RateUsBoolean): Boolean {
        return remoteConfig.getBoolean(item.key)
    }
}
