/*
 * Contract for analytics logging: events keyed by EventKey with an optional argument, menu
 * selections, and completed subscriptions with purchase and SKU details.
 */
package services;

import android.content.Context;

import analytics.EventKey;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public interface AnalyticsTracker {
    void logEvent(EventKey event);

    void logEvent(EventKey event, String arg);

    void logMenuItem(String item);

    void logSubscribed(Purchase purchase, SkuDetails skuDetails, Context context);
}
