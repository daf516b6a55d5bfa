/*
 * Purchase details nested in BillingEvent under the transaction key. The revenue value serializes
 * as a JSON number.
 */
package com.sytevio.tarottime.billingTracker.models

import kotlinx.serialization.Serializable

@Serializable
internal data class BillingTransaction(
    val productId: String,
    val currency: String,
    val transactionReceipt: String,
    val orderId: String,
    val revenue: Float,
    val countryCode: String
)
