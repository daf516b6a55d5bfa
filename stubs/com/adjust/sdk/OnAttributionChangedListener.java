// Stand-in for the Adjust 4.x SDK's attribution listener (not served on Maven Central).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
