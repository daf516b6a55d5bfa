// Stand-in for the AppsFlyer SDK (not served on Maven Central): the purchase validation result listener.
package com.appsflyer;

public interface AppsFlyerInAppPurchaseValidatorListener {
    void onValidateInApp();

    void onValidateInAppFailure(String error);
}
