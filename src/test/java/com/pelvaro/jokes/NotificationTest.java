/*
 * Checks the daily joke notification. Starting MainActivity, or a boot broadcast to BootReceiver,
 * schedules a repeating alarm aimed at AlarmReceiver; firing that alarm posts notification 233
 * with a random stored joke. Tapping it opens MainActivity with the Joke as a Parcelable extra
 * named STATUS, which shows a dialog whose positive button shares the joke and whose negative
 * button copies it. The helpers chain in that order: notifyAJoke starts the app and fires the
 * alarm, and tapNotification builds on it.
 */
package com.pelvaro.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pelvaro.jokes.dao.AlarmReceiver;
import com.pelvaro.jokes.dao.BootReceiver;
import com.pelvaro.jokes.dao.Joke;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
   private final Application app = RuntimeEnvironment.getApplication();
   private final AlarmManager alarms = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);

   @Before
   public void setUp() {
      AppDriver.freshDatabase();
   }

   private void assertAlarmSet() {
      // peekNextScheduledAlarm gives null when nothing is scheduled, so with no alarm the next
      // line fails with a NullPointerException instead of an assertion message.
      ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
      assertEquals(AlarmManager.RTC, alarm.getType());
      assertEquals(AlarmManager.INTERVAL_HALF_DAY, alarm.getIntervalMs());
      // The first trigger is expected 6 hours from now, then every 12 hours, with a 60000 ms
      // tolerance for the time spent since scheduling.
      assertEquals(System.currentTimeMillis() + 6 * AlarmManager.INTERVAL_HOUR, alarm.getTriggerAtMs(), 60000);
      assertEquals(new ComponentName(app, AlarmReceiver.class), shadowOf(alarm.operation).getSavedIntent().getComponent());
   }

   /** Starts the app, stores jokes 1 to 250 and fires its alarm; gives the posted notification. */
   private Notification notifyAJoke() throws Exception {
      MainActivity activity = AppDriver.start(AppDriver.launcherIntent());
      // Replaces the stored jokes with 250 known ones in category 1, so any posted text must match
      // "Stored joke" followed by a number.
      activity.jokeDatabase.deleteJokes();
      for(int id = 1; id <= 250; ++id) {
         Joke joke = new Joke();
         joke.setId(id);
         joke.setCategoryId(1);
         joke.setText("Stored joke " + id);
         activity.jokeDatabase.insertJoke(joke);
      }
      // Sending the alarm's PendingIntent delivers its broadcast; idling the main looper lets the
      // receiver run and post.
      shadowOf(alarms).peekNextScheduledAlarm().operation.send();
      shadowOf(Looper.getMainLooper()).idle();
      NotificationManager notifications = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
      // getNotification gives null if nothing was posted under 233, which the callers then
      // dereference.
      return shadowOf(notifications).getNotification(233);
   }

   /** Starts MainActivity as the notification's tap does; gives the dialog it shows. */
   private AlertDialog tapNotification() throws Exception {
      // The content PendingIntent holds several intents; the last one is the activity the tap
      // opens, the earlier ones come before it in the stack.
      Intent[] intents = shadowOf(notifyAJoke().contentIntent).getSavedIntents();
      AppDriver.start(intents[intents.length - 1]);
      return ShadowAlertDialog.getLatestAlertDialog();
   }

   @Test
   public void startAndBootSetTheAlarm() throws Exception {
      ComponentName boot = new ComponentName(app, BootReceiver.class);
      assertNull(shadowOf(alarms).peekNextScheduledAlarm());
      AppDriver.start(AppDriver.launcherIntent());
      assertAlarmSet();
      // Starting the app must leave BootReceiver enabled, or the boot broadcast below would not
      // reach it.
      assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(boot));

      // Cancelling first shows that the boot broadcast alone reschedules the alarm.
      alarms.cancel(shadowOf(alarms).peekNextScheduledAlarm().operation);
      assertNull(shadowOf(alarms).peekNextScheduledAlarm());
      app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(boot));
      shadowOf(Looper.getMainLooper()).idle();
      assertAlarmSet();
   }

   @Test
   public void theAlarmPostsARandomStoredJoke() throws Exception {
      Notification notification = notifyAJoke();

      assertEquals("Jokes", notification.extras.getString(Notification.EXTRA_TITLE));
      String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
      // Which stored joke is picked varies, so only the fixed prefix and the number pattern are
      // checked.
      assertTrue(text, text.matches("Joke for the day Stored joke \\d+"));
      assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
      assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
      Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
      Intent main = intents[intents.length - 1];
      assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
      // The STATUS extra carries the whole Joke, and its text must equal the notification text
      // without the prefix.
      assertEquals(text, "Joke for the day " + ((Joke)main.getParcelableExtra("STATUS")).getText());
   }

   @Test
   public void theNotificationsDialogSharesAndCopiesTheJoke() throws Exception {
      AlertDialog dialog = tapNotification();
      // The dialog message is the bare joke text, with no "Joke for the day" prefix.
      String joke = shadowOf(dialog).getMessage().toString();
      assertTrue(joke, joke.startsWith("Stored joke "));
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(dialog.isShowing());
      Intent chooser = shadowOf(app).getNextStartedActivity();
      assertEquals(joke, ((Intent)chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

      // Each tap fires a fresh alarm and so can pick a different joke; the clipboard check below
      // compares with this second dialog's message.
      dialog = tapNotification();
      dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertFalse(dialog.isShowing());
      ClipboardManager clipboard = (ClipboardManager)app.getSystemService(Context.CLIPBOARD_SERVICE);
      assertEquals(shadowOf(dialog).getMessage().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
   }
}
