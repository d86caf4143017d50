/*
 * Stand-in for the ads library's banner request (its obfuscated name kept): it carries nothing.
 */
package com.google.android.gms.ads;

public final class d_2 {

   d_2() {
   }
}
