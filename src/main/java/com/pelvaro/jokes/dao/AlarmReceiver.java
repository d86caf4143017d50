/*
 * Schedules a repeating wall-clock alarm that broadcasts back to this receiver. On each broadcast
 * it picks a random joke through DatabaseHelper and posts it as a notification that opens
 * MainActivity. scheduleAlarm also enables BootReceiver, which calls scheduleAlarm again after a
 * restart. Any exception in onReceive is printed and dropped, so the broadcast ends quietly.
 */
package com.pelvaro.jokes.dao;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.bk;
import android.support.v4.app.cz;

import com.pelvaro.jokes.MainActivity;
import com.pelvaro.jokes.R;

public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * A fixed id makes each new notification replace the previous one instead of stacking.
	 */
	private int notificationId = 233;

	private NotificationManager notificationManager;
	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;

	public void scheduleAlarm(Context context) {
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		// The Intent and request code are the same on every call, so scheduling again gives a
		// matching PendingIntent and the new alarm replaces the earlier one instead of adding a
		// second.
		alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

		// First alarm in six hours, then roughly every half day.
		alarmManager.setInexactRepeating(AlarmManager.RTC,
				System.currentTimeMillis() + (1000 * 60 * 60 * 6),
				AlarmManager.INTERVAL_HALF_DAY, alarmIntent);

		// Enable BootReceiver so the alarm is scheduled again after a reboot.
		ComponentName receiver = new ComponentName(context,
				BootReceiver.class);
		PackageManager pm = context.getPackageManager();

		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	protected void showNotification(Context context, Joke joke) {

		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		bk notificationBuilder = new bk(
				context).a(R.mipmap.ic_launcher)
				.a(context.getString(R.string.app_name))
				.b("Joke for the day " +  (joke != null && joke.getText() != null  ? joke.getText() : ""))
				.a(true);
		Notification notification = notificationBuilder.a();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		Intent mainIntent = new Intent(context, MainActivity.class);
		if(joke != null)
		{
		// MainActivity finds the joke under the key "STATUS" only when one was found.
		mainIntent.putExtra("STATUS", joke);
		}

		cz taskStackBuilder = cz
				.a(context);
		taskStackBuilder.a(MainActivity.class);
		taskStackBuilder.a(mainIntent);
		PendingIntent pendingIntent = taskStackBuilder.a(0,
				PendingIntent.FLAG_UPDATE_CURRENT);

		notificationBuilder.a(pendingIntent);

		if (notificationManager != null) {
			notificationManager.notify(notificationId,
					notificationBuilder.a());
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			// An empty jokes table leads to a null joke and still posts a notification; only
			// thrown exceptions end in the catch below.
			Joke joke = (DatabaseHelper.getInstance(context))
					.getRandomJoke();
			showNotification(context, joke);

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

}
