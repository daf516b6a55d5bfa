// Stand-in for the AppsFlyer SDK (not served on Maven Central). There is no AppsFlyer server here:
// it keeps and logs what it is given, tells start's listener that the launch was not sent, and
// fails every purchase validation.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    /** Error code given to listeners: nothing can be sent, as there is no server. */
    public static final int NO_SERVER = -1;

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** Every launch and event handed over, in order, as "name values". */
    public final List<String> events = new ArrayList<>();

    private String devKey;
    private AppsFlyerInAppPurchaseValidatorListener validatorListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The conversion listener is dropped here and never called, while the AppsFlyer SDK passes
     * conversion data to it.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        this.devKey = devKey;
        record("launch", null);
        if (listener != null) {
            listener.onError(NO_SERVER, "no AppsFlyer server: the launch was kept locally, not sent");
        }
    }

    public void registerValidatorListener(Context context, AppsFlyerInAppPurchaseValidatorListener listener) {
        this.validatorListener = listener;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        record(eventName, eventValues);
    }

    public void validateAndLogInAppPurchase(Context context, String publicKey, String signature, String purchaseData,
                                            String price, String currency, Map<String, String> additionalParameters) {
        record("in-app purchase " + price + " " + currency, null);
        if (validatorListener != null) {
            validatorListener.onValidateInAppFailure("no AppsFlyer server: the purchase was not validated");
        }
    }

    private synchronized void record(String name, Map<String, ?> values) {
        String entry = values == null || values.isEmpty() ? name : name + " " + values;
        events.add(entry);
        Log.d(TAG, entry);
    }
}
