/*
 * Contract for reporting a completed subscription purchase with its SKU details.
 */
package services;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

public interface BillingTracker {
    void trackSubscribed(Purchase purchase, SkuDetails skuDetails);
}
