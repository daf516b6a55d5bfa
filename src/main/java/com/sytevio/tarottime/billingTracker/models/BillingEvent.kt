/*
 * Serializable purchase record that the worker decodes and posts. Property names, including the
 * underscored ones, become the JSON keys exactly as written.
 */
package com.sytevio.tarottime.billingTracker.models

import kotlinx.serialization.Serializable

@Serializable
internal data class BillingEvent(
    val adjustUID : String,
    val attrChannel: String,
    val transaction: BillingTransaction,
    val platform: String,
    val project: String,
    val adId: String,
    val OS_version: String,
    val APP_version: String,
    val device: String
)
