/*
 * Stand-in for the Android support library's activity base (its obfuscated name kept):
 * hands on to the framework Activity; g() gives the activity's own action bar.
 */
package android.support.v7.app;

import android.app.Activity;

public class e extends Activity {

   public a g() {
      // A new wrapper each call, unlike the support library, which returns one cached bar.
      return new a(this.getActionBar());
   }
}
