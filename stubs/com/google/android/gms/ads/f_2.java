/*
 * Stand-in for the ads library's banner request builder (its obfuscated name kept).
 */
package com.google.android.gms.ads;

public class f_2 {

   public d_2 a() {
      return new d_2();
   }
}
