/*
 * Stand-in for the ads library's interstitial request builder (its obfuscated name kept).
 */
package com.google.android.gms.ads.a;

public class f {

   public d a() {
      return new d();
   }
}
