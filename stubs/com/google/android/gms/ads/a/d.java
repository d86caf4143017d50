/*
 * Stand-in for the ads library's interstitial request (its obfuscated name kept): it carries
 * nothing.
 */
package com.google.android.gms.ads.a;

public final class d {

   d() {
   }
}
