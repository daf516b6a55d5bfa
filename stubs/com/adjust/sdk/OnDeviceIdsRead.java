// Stand-in for the Adjust 4.x SDK's device id callback (not served on Maven Central).
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
