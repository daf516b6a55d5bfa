package com.sytevio.tarottime;

import android.util.Log;

import app.util.q_2;

import com.appsflyer.attribution.AppsFlyerRequestListener;

/**
 * Receives the outcome of the AppsFlyer start call in TarotApplication.initAppsFlyer. It only
 * logs.
 */
public final class LaunchListener implements AppsFlyerRequestListener {
   LaunchListener() {
   }

   @Override
   public void onSuccess() {
      Log.d("TarotApplication", "Launch sent successfully");
   }

   /**
    * errorCode and errorDesc go into the error log unchanged, each on its own line.
    */
   @Override
   public void onError(int errorCode, String errorDesc) {
      q_2.f(errorDesc, "errorDesc");
      Log.e("TarotApplication", "Launch failed to be sent:\nError code: " + errorCode + "\nError description: " + errorDesc);
   }
}
