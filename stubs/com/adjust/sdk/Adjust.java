// Stand-in for the Adjust 4.x SDK (com.adjust.sdk:adjust-android, not served on Maven Central). There is no
// attribution server here: the Adjust id and the Google ad id are empty, the attribution is "Organic", and
// events are only logged.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        if (config != null) {
            Log.w("Adjust", "Adjust already initialized");
            return;
        }
        // Any config is taken here. The Adjust SDK refuses a config whose app token or environment
        // is invalid and logs an error instead.
        config = adjustConfig;
        Log.d("Adjust", "started, environment " + adjustConfig.environment);
    }

    public static void onResume() {
        Log.d("Adjust", "resume");
    }

    public static void onPause() {
        Log.d("Adjust", "pause");
    }

    public static String getAdid() {
        return "";
    }

    public static AdjustAttribution getAttribution() {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";
        return attribution;
    }

    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdRead) {
        onDeviceIdRead.onGoogleAdIdRead("");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "event " + event.eventToken + " " + event.partnerParameters);
    }
}
