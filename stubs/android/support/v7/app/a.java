/*
 * Stand-in for the Android support library's action bar (its obfuscated name kept):
 * hands on to the framework ActionBar of the activity.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a {
   private final ActionBar actionBar;

   a(ActionBar actionBar) {
      this.actionBar = actionBar;
   }

   public void a(CharSequence title) {
      this.actionBar.setTitle(title);
   }

   public void a(int title) {
      this.actionBar.setTitle(title);
   }

   public void a(Drawable background) {
      this.actionBar.setBackgroundDrawable(background);
   }
}
