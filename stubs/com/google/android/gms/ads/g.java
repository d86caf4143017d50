/*
 * Stand-in for the ads library's ad size (its obfuscated name kept): g is the banner's size in dp.
 */
package com.google.android.gms.ads;

public final class g {
   public static final g g = new g(50);
   final int height;

   private g(int height) {
      this.height = height;
   }
}
