/*
 * Listener whose a() callback makes MainActivity build and pass a fresh interstitial request;
 * onBackPressed attaches it.
 */
package com.pelvaro.jokes;

class InterstitialReloadListener extends com.google.android.gms.ads.a_2 {
   final MainActivity activity;

   InterstitialReloadListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a() {
      this.activity.loadInterstitial();
   }
}
