/*
 * Stand-in for the Android support library's view animation listener adapter (its obfuscated
 * name kept): b(View) is called when an animation ends and does nothing unless overridden.
 */
package android.support.v4.view;

import android.view.View;

public class ej {

   public void b(View view) {
   }
}
