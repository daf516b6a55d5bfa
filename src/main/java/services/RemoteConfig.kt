/*
 * Contract for remotely configured values. fetchAndActivate() is a suspend call that loads and
 * applies them, and the getters read them. Each overload is typed by the enum of its key group, so
 * a key cannot be read as the wrong type.
 */
package services

import com.sytevio.tarottime.remoteConfig.enums.NotificationConfigType
import com.sytevio.tarottime.remoteConfig.enums.NotificationStringArray
import com.sytevio.tarottime.remoteConfig.enums.OnBoardingString
import com.sytevio.tarottime.remoteConfig.enums.RateUsBoolean
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionBoolean
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionLong
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionString
import com.sytevio.tarottime.remoteConfig.models.NotificationConfig

interface RemoteConfig {
    suspend fun fetchAndActivate()

    fun getBoolean(item: SubscriptionBoolean): Boolean

    fun getBoolean(item: RateUsBoolean): Boolean

    fun getString(item: SubscriptionString): String

    fun getLong(item: SubscriptionLong): Long

    fun getOnBoardingString(item: OnBoardingString): String

    /**
     * Both SubscriptionLayoutType enums share a simple name, so both are written fully qualified:
     * a config key goes in and a UI layout type comes out.
     */
    fun getSubscriptionLayout(item: com.sytevio.tarottime.remoteConfig.enums.SubscriptionLayoutType): com.sytevio.tarottime.ui.subscription.models.SubscriptionLayoutType

    fun getNotificationConfig(item: NotificationConfigType): NotificationConfig

    fun getNotificationStrings(item: NotificationStringArray): List<String>
}
