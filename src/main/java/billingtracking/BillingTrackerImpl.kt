/*
 * trackSubscribed returns at once and builds the event on an IO coroutine. The event goes to the
 * worker as JSON under its EVENT_KEY, so the worker must decode the same BillingEvent type.
 */
package billingtracking

import android.content.Context
import android.os.Build
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.sytevio.tarottime.billingTracker.SytevioWorker
import com.sytevio.tarottime.billingTracker.models.BillingEvent
import com.sytevio.tarottime.billingTracker.models.BillingTransaction
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import services.AdTracker
import services.BillingTracker

/**
 * Uploads a subscription to the billing tracker: builds the BillingEvent (attribution ids from the AdTracker)
 * and leaves the sending to SytevioWorker, which WorkManager runs (and retries until the tracker accepts it).
 */
class BillingTrackerImpl(private val context: Context, private val adTracker: AdTracker) : BillingTracker {

    override fun trackSubscribed(purchase: Purchase, skuDetails: SkuDetails) {
        // Each call gets its own scope, tied to no screen, so the event is still built and queued
        // after the caller goes away.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Missing values become empty strings (channel, order id, OS and app version). Revenue
            // is micros over a million as a Float: 4990000 gives 4.99. countryCode comes from the
            // device's default locale.
            val event = BillingEvent(
                adjustUID = adTracker.getAdId(),
                attrChannel = adTracker.getChannel()?.key ?: "",
                transaction = BillingTransaction(
                    productId = skuDetails.sku,
                    currency = skuDetails.priceCurrencyCode,
                    transactionReceipt = purchase.purchaseToken,
                    orderId = purchase.orderId ?: "",
                    revenue = skuDetails.priceAmountMicros / 1_000_000f,
                    countryCode = Locale.getDefault().country
                ),
                platform = "android",
                project = context.packageName,
                adId = adTracker.getGoogleAdId(context),
                OS_version = Build.VERSION.RELEASE ?: "",
                APP_version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
                device = "${Build.MANUFACTURER} ${Build.MODEL}"
            )
            // WorkManager caps a Data's serialized size at 10240 bytes, and the encoded event must
            // fit within it.
            val request = OneTimeWorkRequestBuilder<SytevioWorker>()
                .setInputData(workDataOf(SytevioWorker.EVENT_KEY to Json.encodeToString(event)))
                .build()
            // No constraints or unique name are set, so every purchase becomes its own request.
            workManager().enqueue(request)
        }
    }

    // WorkManager starts itself from its manifest provider; where that entry is absent it is started here.
    private fun workManager(): WorkManager = try {
        WorkManager.getInstance(context)
    } catch (e: IllegalStateException) {
        // initialize throws if WorkManager is already set up, so it is reached only after
        // getInstance has reported it missing.
        WorkManager.initialize(context, Configuration.Builder().build())
        WorkManager.getInstance(context)
    }
}
