/*
 * Stand-in for the Android support library's notification builder (its obfuscated name kept):
 * hands on to the framework Notification.Builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class bk {
   private final Notification.Builder builder;

   public bk(Context context) {
      this.builder = new Notification.Builder(context);
   }

   public bk a(int smallIcon) {
      this.builder.setSmallIcon(smallIcon);
      return this;
   }

   public bk a(CharSequence title) {
      this.builder.setContentTitle(title);
      return this;
   }

   public bk b(CharSequence text) {
      this.builder.setContentText(text);
      return this;
   }

   public bk a(boolean autoCancel) {
      this.builder.setAutoCancel(autoCancel);
      return this;
   }

   public bk a(PendingIntent contentIntent) {
      this.builder.setContentIntent(contentIntent);
      return this;
   }

   /**
    * Calls the framework build method, which older platforms lack, whereas the support library
    * builder also builds notifications there.
    */
   public Notification a() {
      return this.builder.build();
   }
}
