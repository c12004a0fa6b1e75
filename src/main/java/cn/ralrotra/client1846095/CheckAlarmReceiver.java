/*
 * On each alarm the receiver reads the hour window from the app's preferences and does nothing
 * outside it. Inside the window it keeps the notification manager and starts a
 * NewContentCheckThread with itself and the context.
 */
package cn.ralrotra.client1846095;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/**
 * Fired by CheckNewService's alarm: between the start and end hour it checks for new content.
 * newCount adds up the new items until a list screen shows them.
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{
	public static int newCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The start hour is inclusive and the end hour exclusive. With starttime 8 and endtime 22,
		// checks run from 8:00 through 21:59; the defaults 0 and 24 allow every hour.
		if (hour < Integer.parseInt(prefs.getString("starttime", "0")) || hour >= Integer.parseInt(prefs.getString("endtime", "24")))
			return;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
