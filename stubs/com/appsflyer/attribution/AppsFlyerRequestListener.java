// Stand-in for the AppsFlyer SDK (not served on Maven Central): the result listener of start.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String error);
}
