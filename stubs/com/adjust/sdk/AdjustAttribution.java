// Stand-in for the Adjust 4.x SDK's AdjustAttribution (not served on Maven Central).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
}
