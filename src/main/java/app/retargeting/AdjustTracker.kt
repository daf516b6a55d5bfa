/*
 * Sends app events to the Adjust SDK and reads identifiers and attribution back from it. The
 * constructor starts the SDK with a production config whose app token comes from a string
 * resource, and registers activity lifecycle callbacks. The two await helpers return the SDK's
 * cached value at once. When no value is cached, they start the SDK again with a config whose
 * attribution listener resumes the waiting coroutine, and the wait is bounded by a ten-second
 * timeout. getChannel maps the attribution network name onto a Channel. The tracking methods send
 * events whose tokens come from string resources.
 */
package app.retargeting

import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.sytevio.tarottime.core.enums.Channel
import com.sytevio.tarot.time.card.reading.daily.horoscope.R
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import services.AdTracker

class AdjustTracker(private val application: Application) : AdTracker {
    init {
        Adjust.onCreate(createConfig())
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun createConfig(): AdjustConfig {
        return AdjustConfig(
            application,
            application.getString(R.string.adjust_app_token),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
    }

    /**
     * Gets the AdId of the user. Suspends if the AdId is not yet available,
     * with a timeout of 10 seconds.
     *
     * */
    private suspend fun awaitAdId(): String = withTimeout(10_000L) {
        // Resumes immediately when the SDK already has an ad id. Otherwise the listener below
        // resumes once attribution arrives, and withTimeout cancels the wait with a
        // TimeoutCancellationException after 10 seconds.
        suspendCancellableCoroutine { continuation ->
            Adjust.getAdid()?.let { continuation.resume(it) } ?: run {
                val config = createConfig()
                config.setOnAttributionChangedListener {
                    // The listener removes itself, so later attribution changes on this config do
                    // not try to resume the same continuation again.
                    config.setOnAttributionChangedListener(null)
                    // The ad id is read from the SDK again at callback time; it is not taken from
                    // the attribution object.
                    continuation.resume(Adjust.getAdid())
                }
                Adjust.onCreate(config)
            }
        }
    }

    /** Gets the attribution. Suspends if the attribution is not yet available,
     * with a timeout of 10 seconds.
     * */
    private suspend fun awaitAttribution(): AdjustAttribution? = withTimeout(10_000L) {
        suspendCancellableCoroutine { continuation ->
            Adjust.getAttribution()?.let { continuation.resume(it) } ?: run {
                val config = createConfig()
                config.setOnAttributionChangedListener { attribution ->
                    config.setOnAttributionChangedListener(null)
                    // Unlike awaitAdId, this resumes with the attribution object handed to the
                    // listener.
                    continuation.resume(attribution)
                }
                Adjust.onCreate(config)
            }
        }
    }

    override suspend fun getAdId(): String {
        return awaitAdId()
    }

    override suspend fun getGoogleAdId(context: Context): String {
        // Suspends until the SDK's callback delivers the Google advertising id; unlike getAdId, no
        // timeout bounds this wait.
        return suspendCoroutine {
            Adjust.getGoogleAdId(context) { googleId -> it.resume(googleId) }
        }
    }

    /**
     * Tracks that the subscription view (paywall) was shown.
     * **/
    override fun trackSubscriptionView(skuDetails: SkuDetails) {
        val subscriptionViewEvent =
            AdjustEvent(application.getString(R.string.adjust_subscription_view_event))
                .apply {
                    // Only the product id and currency code are sent as partner parameters; no
                    // price is attached to this event.
                    addPartnerParameter("contentId", skuDetails.sku)
                    addPartnerParameter("currency", skuDetails.priceCurrencyCode)
                }
        Adjust.trackEvent(subscriptionViewEvent)
    }

    /**
     * This function tracks purchases of subscriptions.
     *
     **/
    override fun trackPurchase(purchase: Purchase, skuDetails: SkuDetails) {
        val purchaseEvent =
            AdjustEvent(application.getString(R.string.adjust_subscription_successful_event))
                .apply {
                    addPartnerParameter("contentId", skuDetails.sku)
                    addPartnerParameter("currency", skuDetails.priceCurrencyCode)
                    // Subscriptions are always tracked with a value of 0
                    addPartnerParameter("value", "0")
                }

        Adjust.trackEvent(purchaseEvent)
    }

    /**
     * Returns null when the attribution is null; a timeout in awaitAttribution propagates as an
     * exception and does not produce null.
     */
    override suspend fun getChannel(): Channel? {
        return awaitAttribution()?.let { attribution ->
            attribution.network.lowercase(Locale.US).let {
                when {
                    Channel.FACEBOOK.key in it -> Channel.FACEBOOK
                    Channel.INSTAGRAM.key in it -> Channel.INSTAGRAM
                    Channel.SNAPCHAT.key in it -> Channel.SNAPCHAT
                    Channel.GOOGLE.key in it -> Channel.GOOGLE
                    else -> Channel.ORGANIC
                }
            }
        }
    }
}
