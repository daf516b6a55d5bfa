/*
 * Connects to Google Play Billing, keeps the owned subscription purchases in the local database,
 * and reports the connection state through LiveData. Once setup succeeds, owned purchases are
 * queried and the subscription SkuDetails are fetched and cached. Queried purchases, and purchases
 * from onPurchasesUpdated, are filtered by state, signature and SKU, then acknowledged or cached.
 * After a successful acknowledgement, the cached SkuDetails are passed to the analytics, ad and
 * billing trackers. connect() must run before any other call, because every other path uses the
 * lateinit billingClient.
 */
package billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.sytevio.tarottime.billing.enums.ConnectionState
import com.sytevio.tarottime.ui.shared.models.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.AdTracker
import services.AnalyticsTracker
import services.AppDatabase
import services.BillingService
import services.BillingTracker
import utils.Security
import utils.toSkuDetails
import utils.toSubscription

/**
 * Serves as its own client listener for setup, disconnection, purchase updates and purchase
 * queries, so every client callback returns to this instance.
 */
class GoogleBillingService(
    private val context: Context,
    private val screenType: ScreenType,
    private val database: AppDatabase,
    private val analyticService: AnalyticsTracker,
    private val retargetingTracker: AdTracker,
    private val billingTracker: BillingTracker
) : BillingService, BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener {

    /**
     * Starts as DISCONNECTED and is written with postValue, so writes from IO coroutines and
     * client callbacks are allowed.
     */
    private val _connectionState = MutableLiveData(ConnectionState.DISCONNECTED)
    private val connectionState: LiveData<ConnectionState> = _connectionState

    /**
     * Assigned only in connect(); before that, any access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Builds a new client on each call and replaces any earlier one, then connects it; CONNECTING
     * is posted before the client exists.
     */
    override fun connect() {
        _connectionState.postValue(ConnectionState.CONNECTING)
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        startConnection()
    }

    /**
     * Does nothing unless the client is ready, so the state stays as it was when the connection
     * never finished.
     */
    override fun close() {
        if (billingClient.isReady) {
            Log.d("Billing", "BillingClient can only be used once -- closing")
            billingClient.endConnection()
            _connectionState.postValue(ConnectionState.DISCONNECTED)
        }
    }

    override fun launchPurchaseFlow(activity: Activity, skuDetails: com.sytevio.tarottime.core.models.SkuDetails) {
        // Rebuilds the library SkuDetails from the app model's stored JSON, with an empty string
        // in place of a null originalJson.
        launchBillingFlow(activity, SkuDetails(skuDetails.originalJson ?: ""))
    }

    override fun getConnectionState(): LiveData<ConnectionState> {
        return connectionState
    }

    /**
     * Callback for setup process. This listener's [onBillingSetupFinished] method is called
     * when the setup process is complete.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The CONNECTED state is posted before the response code is checked, whatever that code
        // is.
        CoroutineScope(Dispatchers.IO)
            .launch {
                _connectionState.postValue(ConnectionState.CONNECTED)
                Log.d("Billing", "onBillingSetupFinished: ${billingResult.responseCode}")
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Runs only on OK: the purchase query refreshes the cached subscriptions,
                        // and the SKU query fills the SkuDetails table that
                        // trackSubscribedSuccessful reads later.
                        queryPurchases(purchaseListener)
                        querySkuDetails(BillingClient.SkuType.SUBS, subscriptionSkus)
                    }
                    else -> Log.d("Billing", billingResult.debugMessage)
                }
            }
    }

    /**
     * Called when the connection to the billing service is lost; starts a new connection.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("Billing", "onBillingServiceDisconnected")
        startConnection()
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d("Billing", "onPurchasesUpdated, response code: ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // New purchases are processed, and the full owned list is queried again so
                // removeCachedPurchases can drop subscriptions that are no longer owned.
                purchases?.let { processPurchases(it) }
                queryPurchases(purchaseListener)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("Billing", billingResult.debugMessage)
                // An already owned item means the cache may be stale, so owned purchases are
                // reloaded instead of processed directly.
                queryPurchases(purchaseListener)
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startConnection()
            }
            else -> Log.i("Billing", billingResult.debugMessage)
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
    }

    /**
     * Keeps purchased subscription purchases with a valid signature and acknowledges them.
     */
    private fun processPurchases(purchasesList: List<Purchase>) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("Billing", "Handling ${purchasesList.size} purchase(s)")
            // Drops pending or unspecified purchases and any purchase whose signature fails
            // verification with the embedded key.
            purchasesList.filter {
                    (it.purchaseState == Purchase.PurchaseState.PURCHASED) && verifySignature(it)
                }
                .filter {
                    // Only the first SKU is compared; a purchase with no SKUs gives null and is
                    // dropped.
                    subscriptionSkus.contains(it.skus.firstOrNull())
                }
                .toSet()
                .let { acknowledgeNonConsumablePurchases(it) }
        }
    }

    /**
     * Acknowledges purchases that haven't been acknowledged yet; already acknowledged
     * purchases are cached right away.
     */
    private suspend fun acknowledgeNonConsumablePurchases(purchasesList: Set<Purchase>) {
        // The acknowledge call takes a callback and returns at once, so this block finishes before
        // any acknowledgement result arrives.
        withContext(Dispatchers.IO) {
            purchasesList.forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    Log.d("Billing", "Purchase is not acknowledged")
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Tracking and caching happen only inside the OK branch; on failure the
                    // purchase is neither tracked nor cached until a later query sees it again.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                Log.d("Billing", "Purchase acknowledged successful")
                                // Repeats the SKU filter from processPurchases, so every purchase
                                // reaching here passes it.
                                if (subscriptionSkus.contains(purchase.skus.firstOrNull())) {
                                    trackSubscribedSuccessful(purchase)
                                }
                                cacheNonConsumableEntitlement(purchase)
                            }
                            else -> {
                                Log.d("Billing", "Acknowledge response is ${billingResult.debugMessage}")
                            }
                        }
                    }
                } else {
                    Log.d("Billing", "Purchase is acknowledged")
                    // An already acknowledged purchase is cached but not tracked, so trackers fire
                    // only on the acknowledgement that first succeeds here.
                    cacheNonConsumableEntitlement(purchase)
                }
            }
        }
    }

    private fun trackSubscribedSuccessful(purchase: Purchase) {
        Log.d("SUBSCRIPTION SERVICE", "Start track coroutine")
        // Each call uses a new scope with a SupervisorJob, so a failure stays in this launch and
        // is not tied to any caller.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            Log.d("SUBSCRIPTION SERVICE", "Track coroutine started")
            // The database work runs on Main, matching the other open/close blocks in this class.
            val skuDetails = withContext(Dispatchers.Main) {
                database.open()
                // Depends on querySkuDetails having cached the weekly SKU; if no row exists, the
                // thrown exception ends the coroutine before any tracker is called.
                val skuDetails = database.skuDetailsDao.get("premium_weekly")
                    ?: throw Exception("SkuDetails must not be null")
                database.close()
                skuDetails
            }
            // The trackers receive a library SkuDetails rebuilt from the cached JSON, not data
            // from the purchase.
            val googleSkuDetails = SkuDetails(skuDetails.originalJson ?: "")
            analyticService.logSubscribed(purchase, googleSkuDetails, context)
            retargetingTracker.trackPurchase(purchase, googleSkuDetails)
            billingTracker.trackSubscribed(purchase, googleSkuDetails)
        }
    }

    private fun trackSubscriptionView(skuDetails: SkuDetails) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            retargetingTracker.trackSubscriptionView(skuDetails)
        }
    }

    /**
     * Starts billing client connection to Google Play.
     */
    private fun startConnection() {
        // Starting only when not ready keeps repeated disconnect callbacks from starting a second
        // connection on a ready client.
        if (!billingClient.isReady) {
            Log.d("Billing", "BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    // Checks the purchase signature against the app's Google Play public key.
    private fun verifySignature(purchase: Purchase): Boolean {
        return Security.verifyPurchase("BASE64_PUBLIC_KEY_PLACEHOLDER", purchase.originalJson, purchase.signature)
    }

    /**
     * The SKU list is sent as a single request of the given type; results arrive in the callback
     * after this function returns.
     */
    private suspend fun querySkuDetails(@BillingClient.SkuType skuType: String, skuList: List<String>) {
        withContext(Dispatchers.IO) {
            val params = SkuDetailsParams.newBuilder().apply {
                setSkusList(skuList).setType(skuType)
            }
            billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        Log.d("Billing", "SkuDetails query responded with success. List: $skuDetailsList")
                        // A null list on OK is ignored, and an empty list caches nothing.
                        skuDetailsList?.let { cacheSkuDetails(it) }
                    }
                    else -> Log.e("Billing", "Response code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}")
                }
            }
        }
    }

    private fun cacheSkuDetails(skuDetailsList: List<SkuDetails>) {
        // Each row is converted with toSkuDetails and upserted, so a repeated query overwrites the
        // earlier rows for the same SKUs.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            database.open()
            skuDetailsList.forEach { database.skuDetailsDao.insertOrUpdate(it.toSkuDetails()) }
            database.close()
        }
    }

    /**
     * Stores the purchase as a subscription when its SKU is one of the known subscription SKUs.
     */
    private fun cacheNonConsumableEntitlement(purchase: Purchase) = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
        database.open()
        Log.i("Billing", "UpdatePurchases: $purchase purchase(s)")

        // toSubscription is evaluated twice: once to read the SKU for the check, and once to build
        // the stored row.
        if (subscriptionSkus.contains(purchase.toSubscription().sku)) {
            database.subscriptionDao.insertOrUpdate(purchase.toSubscription())
        }

        database.close()
    }

    /**
     * Deletes every known subscription SKU missing from the given list; for example, the list [""]
     * deletes "premium_weekly", and ["premium_weekly"] keeps it.
     */
    private fun removeCachedPurchases(filterSkuList: List<String>) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            database.open()

            subscriptionSkus.forEach {
                if (!filterSkuList.contains(it)) database.subscriptionDao.delete(it)
            }

            database.close()
        }
    }

    /**
     * The only listener passed to queryPurchases; it syncs deletions first, then processes what is
     * owned.
     */
    private var purchaseListener: PurchaseListener = object : PurchaseListener {
        override fun onPurchasesLoaded(purchases: List<Purchase>) {
            // A purchase without SKUs maps to "", which matches no known SKU; with an empty
            // purchase list every cached subscription is deleted.
            purchases.map { it.skus.firstOrNull() ?: "" }.let { removeCachedPurchases(it) }
            // processPurchases is skipped when nothing is owned, so only the deletions above take
            // effect.
            if (purchases.isNotEmpty()) {
                processPurchases(purchases)
            }
        }

        override fun onPurchasesFailed(error: BillingError) {
        }
    }

    interface PurchaseListener {

        /**
         * Listener to handle successfully loaded purchases.
         *
         * @param purchases Purchases that were loaded.
         */
        fun onPurchasesLoaded(purchases: List<Purchase>)

        /**
         * Listener to handle the purchase query failing.
         *
         * @param error The error which caused the failure.
         */
        fun onPurchasesFailed(error: BillingError)
    }

    /**
     * Code and message are private, so code outside this class can pass the error along but cannot
     * read them.
     */
    class BillingError(private val code: Int, private val debugMessage: String)

    /**
     * Queries in-app purchases first, then subscriptions inside the first callback, and reports
     * the combined list through the listener.
     */
    private fun queryPurchases(listener: PurchaseListener) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, mutableList ->
            var inAppPurchases: MutableList<Purchase> = mutableListOf()
            Log.d("Billing", "Query purchases INAPP results: $mutableList")
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // On failure the in-app list stays empty, so only subscription purchases reach the
                // listener.
                inAppPurchases = mutableList
            } else {
                Log.e("Billing", "${result.responseCode} - ${result.debugMessage}")
            }
            // This check can start a reconnection as a side effect when the service is
            // disconnected.
            if (isSubscriptionSupported()) {
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { subsResult, subsList ->
                    Log.d("Billing", "Query purchases SUBS results: $subsList")
                    if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // A failed subscription query calls onPurchasesFailed, and the in-app
                        // results gathered above are discarded.
                        inAppPurchases.addAll(subsList)
                        listener.onPurchasesLoaded(inAppPurchases)
                    } else {
                        listener.onPurchasesFailed(BillingError(subsResult.responseCode, subsResult.debugMessage))
                    }
                }
            } else {
                // When subscriptions are unsupported, only the in-app list is reported, and the
                // cached subscriptions are then removed.
                listener.onPurchasesLoaded(inAppPurchases)
            }
        }
    }

    private fun isSubscriptionSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult.responseCode) {
            // Requests a reconnection, then falls through to the final return false, so callers
            // treat a disconnected client as unsupported.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                startConnection()
            }
            BillingClient.BillingResponseCode.OK -> {
                return true
            }
            else -> {
                Log.w("Billing", "isSubscriptionSupported() error: ${billingResult.debugMessage}")
                return false
            }
        }

        return false
    }

    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        // The view is tracked before the flow is launched, whatever the launch result turns out to
        // be.
        trackSubscriptionView(skuDetails)
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    companion object {
        /**
         * Holds one SKU; it is used for the SKU query, the purchase filters, the caching check and
         * the removal of cached subscriptions.
         */
        private val subscriptionSkus: List<String> = listOf(
            "premium_weekly"
        )
    }
}
