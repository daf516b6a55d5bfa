/*
 * Turns analytics events into AppsFlyer event names. A plain key is logged as is, a key with an
 * argument is formatted first, and a menu choice is logged under one fixed name with the item as a
 * parameter. logSubscribed works with the context passed to it, not with the stored one.
 */
package analytics;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.AppsFlyerLib;

import java.util.Collections;
import java.util.HashMap;

import services.AnalyticsTracker;

/**
 * Hands every analytics event to AppsFlyer. A purchase goes to AppsFlyer's purchase validation,
 * whose result reaches the validator listener registered in TarotApplication.
 */
public final class AnalyticsTrackerImpl implements AnalyticsTracker {
    private final Context context;

    public AnalyticsTrackerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(EventKey event) {
        AppsFlyerLib.getInstance().logEvent(context, event.getKey(), Collections.emptyMap());
    }

    @Override
    public void logEvent(EventKey event, String arg) {
        // The key is a %1$s pattern, e.g. "Spread %1$s opened".
        AppsFlyerLib.getInstance().logEvent(context, String.format(event.getKey(), arg), Collections.emptyMap());
    }

    @Override
    public void logMenuItem(String item) {
        // All menu choices share one event name, so they are told apart only by the "item"
        // parameter.
        AppsFlyerLib.getInstance().logEvent(context, "MainMenu item selected", Collections.singletonMap("item", item));
    }

    @Override
    public void logSubscribed(Purchase purchase, SkuDetails skuDetails, Context context) {
        // Micros are millionths of the currency unit: 4990000 micros gives 4.99, sent as the
        // string "4.99".
        String price = String.valueOf(skuDetails.getPriceAmountMicros() / 1_000_000.0);
        // The same public key that GoogleBillingService verifies purchases with.
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(context, "BASE64_PUBLIC_KEY_PLACEHOLDER",
                purchase.getSignature(), purchase.getOriginalJson(), price, skuDetails.getPriceCurrencyCode(),
                new HashMap<>());
    }
}
