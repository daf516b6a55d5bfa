/*
 * Converts Play Billing objects into the app's SKU details and subscription models. A purchase
 * with no SKU gets an empty id, and its purchase time in epoch milliseconds becomes a local
 * date-time in the device's zone.
 */
package utils

import com.android.billingclient.api.Purchase
import com.sytevio.tarottime.core.enums.SubscriptionState
import com.sytevio.tarottime.core.models.SkuDetails
import com.sytevio.tarottime.core.models.Subscription
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * Copies sku, type, price, title, description and the raw JSON into the app model.
 */
fun com.android.billingclient.api.SkuDetails.toSkuDetails(): SkuDetails =
    SkuDetails(sku, true, type, price, title, description, originalJson)

/** An auto-renewing purchase is ACTIVE; one whose renewal was cancelled is CANCELED (still paid for). */
fun Purchase.toSubscription(): Subscription = Subscription(
    skus.firstOrNull() ?: "",
    if (isAutoRenewing) SubscriptionState.ACTIVE else SubscriptionState.CANCELED,
    LocalDateTime.ofInstant(Instant.ofEpochMilli(purchaseTime), ZoneId.systemDefault())
)
