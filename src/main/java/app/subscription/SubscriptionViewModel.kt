/*
 * Connects one paywall screen to billing and the repository. Creating the model opens both and
 * takes their LiveData, launchPurchase passes the chosen product to the billing flow, and
 * onCleared closes both again.
 */
package app.subscription

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sytevio.tarottime.billing.enums.ConnectionState
import com.sytevio.tarottime.core.models.SkuDetails
import com.sytevio.tarottime.core.models.Subscription
import com.sytevio.tarottime.remoteConfig.enums.SubscriptionLong
import services.AppSettings
import services.BillingService
import services.RemoteConfig
import services.Repository

/**
 * State of one paywall: the SKU details and subscription from the repository, the billing connection, and
 * whether closing it offers the question paywall. Each paywall shown counts as one view in the settings.
 */
class SubscriptionViewModel(
    private val remoteConfig: RemoteConfig,
    private val repository: Repository,
    private val billingService: BillingService,
    private val settings: AppSettings
) : ViewModel() {

    val skuDetails: LiveData<SkuDetails?>
    val subscription: LiveData<Subscription?>
    val connectionState: LiveData<ConnectionState?>

    init {
        // Both services are started before their LiveData are taken, and each instance pairs one
        // open with one close.
        billingService.connect()
        repository.open()
        skuDetails = repository.observeSkuDetails()
        subscription = repository.observeSubscription()
        connectionState = billingService.getConnectionState()
        // Counted once per ViewModel: a rotation keeps the same model, so it does not add a view.
        settings.subscriptionViews = settings.subscriptionViews + 1
    }

    fun launchPurchase(activity: Activity, skuDetails: SkuDetails) {
        billingService.launchPurchaseFlow(activity, skuDetails)
    }

    /** The question paywall is offered once the paywall has been seen VIEWS_TO_ASK_QUESTION times. */
    fun isQuestionAvailable(): Boolean =
        settings.subscriptionViews >= remoteConfig.getLong(SubscriptionLong.VIEWS_TO_ASK_QUESTION)

    override fun onCleared() {
        billingService.close()
        repository.close()
    }
}
