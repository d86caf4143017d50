/*
 * Sets up the repeating joke alarm again on any broadcast it gets, by handing off to scheduleAlarm
 * on a new AlarmReceiver; the intent's action is not checked.
 */
package com.pelvaro.jokes.dao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

	AlarmReceiver alarmReceiver = new AlarmReceiver();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("JOKES_APP", "Alarm received");
		Log.d("JOKES_APP", "Action  BOOT_COMPLETED");

		alarmReceiver.scheduleAlarm(context);
	}
}
