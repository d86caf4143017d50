/*
 * Stand-in for the Android support library's task stack builder (its obfuscated name kept):
 * hands on to the framework TaskStackBuilder.
 */
package android.support.v4.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class cz {
   private final TaskStackBuilder stack;

   private cz(Context context) {
      this.stack = TaskStackBuilder.create(context);
   }

   public static cz a(Context context) {
      return new cz(context);
   }

   public cz a(Class<?> activity) {
      this.stack.addParentStack(activity);
      return this;
   }

   public cz a(Intent intent) {
      this.stack.addNextIntent(intent);
      return this;
   }

   public PendingIntent a(int requestCode, int flags) {
      return this.stack.getPendingIntent(requestCode, flags);
   }
}
