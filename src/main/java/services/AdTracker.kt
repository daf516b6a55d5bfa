/*
 * Contract for attribution tracking: suspend calls fetch advertising ids and the install channel,
 * and plain calls report a viewed subscription offer or a completed purchase.
 */
package services

import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.sytevio.tarottime.core.enums.Channel

interface AdTracker {
    suspend fun getAdId(): String

    suspend fun getGoogleAdId(context: Context): String

    fun trackSubscriptionView(skuDetails: SkuDetails)

    fun trackPurchase(purchase: Purchase, skuDetails: SkuDetails)

    suspend fun getChannel(): Channel?
}
