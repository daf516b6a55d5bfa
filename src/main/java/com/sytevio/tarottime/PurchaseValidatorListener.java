/*
 * AppsFlyer purchase-validation callback registered in TarotApplication.initAppsFlyer. Success and
 * failure are only logged under the TarotApplication tag, so a failed validation changes no
 * application state.
 */
package com.sytevio.tarottime;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;

public final class PurchaseValidatorListener implements AppsFlyerInAppPurchaseValidatorListener {
   PurchaseValidatorListener() {
   }

   @Override
   public void onValidateInApp() {
      Log.d("TarotApplication", "Purchase validated successfully with Appsflyer");
   }

   @Override
   public void onValidateInAppFailure(String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      Log.e("TarotApplication", "Appsflyer onValidateInAppFailure called: " + error);
   }
}
