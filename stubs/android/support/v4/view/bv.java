/*
 * Stand-in for the Android support library's view helper (its obfuscated name kept):
 * hands on to the framework View.
 */
package android.support.v4.view;

import android.view.View;

public class bv {

   public static void b(View view, float translationY) {
      view.setTranslationY(translationY);
   }

   public static void r(View view) {
      view.requestApplyInsets();
   }
}
