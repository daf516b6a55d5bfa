/*
 * AppsFlyer request callback passed to start in TarotApplication.initAppsFlyer. It only writes the
 * launch outcome to the log under the TarotApplication tag and changes no state.
 */
package com.sytevio.tarottime;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public final class LaunchListener implements AppsFlyerRequestListener {
   LaunchListener() {
   }

   @Override
   public void onSuccess() {
      Log.d("TarotApplication", "Launch sent successfully");
   }

   @Override
   public void onError(int errorCode, String errorDesc) {
      Intrinsics.checkNotNullParameter(errorDesc, "errorDesc");
      Log.e("TarotApplication", "Launch failed to be sent:\nError code: " + errorCode + "\nError description: " + errorDesc);
   }
}
