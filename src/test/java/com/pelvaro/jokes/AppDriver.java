/*
 * Drives the app under Robolectric for the tests. launcherIntent resolves the package's launcher
 * activity, start builds that activity through setup and waits until its loading flag clears, and
 * the readers pull row titles, banner text and action bar title off the live views. Every test
 * class calls freshDatabase before starting the app.
 */
package com.pelvaro.jokes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvaro.jokes.dao.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does and reads what its screen shows; used by the tests and LaunchApp. */
final class AppDriver {

   /** Drops the database helper that an earlier test in this sandbox left behind. */
   static void freshDatabase() {
      // Sets the private static field named instance to null by reflection; ReflectionHelpers
      // throws if DatabaseHelper has no field of that name.
      ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
   }

   static Intent launcherIntent() {
      Context context = RuntimeEnvironment.getApplication();
      return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
   }

   static MainActivity start(Intent intent) throws Exception {
      // The class named in the intent is cast with asSubclass, so start throws ClassCastException
      // if the intent targets anything but a MainActivity; setup runs create, start, resume and
      // makes the activity visible.
      MainActivity activity = (MainActivity)Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class), intent).setup().get();
      awaitLoad(activity);
      return activity;
   }

   /** Lets a running LoadJokesTask end and the screen settle. */
   static void awaitLoad(MainActivity activity) throws InterruptedException {
      // Polls for at most 10 seconds: each pass runs pending main-looper tasks, then sleeps 5 ms
      // so background work can post its result. If loading is still true at the deadline it
      // returns without failing, and the last idle runs whatever arrived during the final sleep.
      long end = System.currentTimeMillis() + 10000;
      do {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(5);
      } while(activity.loading && System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** The text of each row of the list on screen. */
   static List<String> rows(MainActivity activity) {
      List<String> rows = new ArrayList<String>();
      // Reads only the children the RecyclerView currently holds, so rows not laid out are not
      // counted.
      for(int i = 0; i < activity.recyclerView.getChildCount(); ++i) {
         ViewGroup row = (ViewGroup)activity.recyclerView.getChildAt(i);
         rows.add(((TextView)row.findViewById(R.id.title)).getText().toString());
      }
      return rows;
   }

   /** Taps the view with this id in the row at this position, as a user does. */
   static void click(MainActivity activity, int row, int id) throws InterruptedException {
      ((ViewGroup)activity.recyclerView.getChildAt(row)).findViewById(id).performClick();
      awaitLoad(activity);
   }

   /** The text of the banner at the foot of the screen. */
   static String banner(android.app.Activity activity) {
      // Reads the first child of the adLayout container as a TextView, so this throws
      // ClassCastException if that child is some other view.
      return ((TextView)((ViewGroup)activity.findViewById(R.id.adLayout)).getChildAt(0)).getText().toString();
   }

   static String title(android.app.Activity activity) {
      // String.valueOf turns a null title into the text "null" instead of throwing.
      return String.valueOf(activity.getActionBar().getTitle());
   }
}
