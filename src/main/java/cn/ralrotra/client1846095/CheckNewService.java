/*
 * onStartCommand schedules a repeating wake-up broadcast to CheckAlarmReceiver, onDestroy cancels
 * it, and binding returns a CheckNewServiceBinder over the service.
 */
package cn.ralrotra.client1846095;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/**
 * "http" mode of the notices: while it runs, CheckAlarmReceiver fires every "interval" minutes.
 */
public class CheckNewService extends Service
{
	private PendingIntent alarm;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The interval preference is in minutes and defaults to the first entry of intervalValues.
		// For example, "30" gives 1,800,000 ms, used as both the first delay and the repeat
		// period.
		long every = Long.parseLong(getSharedPreferences("cn.ralrotra.client1846095_preferences", MODE_PRIVATE).getString("interval", getResources().getStringArray(R.array.intervalValues)[0])) * 60000;
		alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + every, every, alarm);
		// START_STICKY asks the system to restart the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		if (alarm != null) ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarm);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return new CheckNewServiceBinder(this);
	}
}
