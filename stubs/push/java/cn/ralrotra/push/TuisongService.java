/*
 * Stand-in for the push service of the "socket" notice mode (the push SDK's service). A plain
 * service: it starts and stops and receives nothing.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
