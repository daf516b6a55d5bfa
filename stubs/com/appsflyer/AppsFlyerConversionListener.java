// Stand-in for the AppsFlyer SDK (not served on Maven Central): the conversion listener type init takes.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
