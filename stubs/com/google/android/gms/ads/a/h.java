/*
 * Stand-in for the ads library's interstitial ad (its obfuscated name kept), with no ad network:
 * loaded after a request; showing it closes it at once and tells its listener.
 */
package com.google.android.gms.ads.a;

import android.content.Context;

import com.google.android.gms.ads.a_2;

public class h {
   private String adUnitId;
   private boolean loaded;
   private a_2 listener;

   public h(Context context) {
   }

   public void a(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public void a(d request) {
      // Counts as loaded at once, with no network request, unlike the library's asynchronous load.
      this.loaded = true;
   }

   public boolean a() {
      return this.loaded;
   }

   public void a(a_2 listener) {
      this.listener = listener;
   }

   public void b() {
      if(this.loaded) {
         this.loaded = false;
         if(this.listener != null) {
            this.listener.a();
         }
      }
   }
}
