// Stand-in for the Baidu location SDK's LocationClient: a location device. Once started, each
// requestLocation() delivers the device position (the statics below, which a test may set) to the
// registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient
{
	/** The device position: by default the centre of Beijing, 30 m accuracy, heading north. */
	public static double deviceLatitude = 39.9087;
	public static double deviceLongitude = 116.3975;
	public static float deviceRadius = 30f;
	public static float deviceDirection = 0f;

	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler main = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	/**
	 * The context is ignored here, whereas the SDK's client uses it to reach its location service.
	 */
	public LocationClient(Context context)
	{
	}

	public void registerLocationListener(BDLocationListener l)
	{
		if (!listeners.contains(l)) listeners.add(l);
	}

	public void setLocOption(LocationClientOption option)
	{
		this.option = option;
	}

	public void start()
	{
		// Only sets a flag. Unlike the SDK, where start begins locating, no fix arrives here until
		// requestLocation is called.
		started = true;
	}

	public void stop()
	{
		started = false;
	}

	public boolean isStarted()
	{
		return started;
	}

	/** Asks for one fix; it is delivered only while the client is started. Returns 0 when asked, 6 when not started. */
	public int requestLocation()
	{
		if (!started) return 6;
		final BDLocation fix = new BDLocation(deviceLatitude, deviceLongitude, deviceRadius, deviceDirection);
		main.post(new Runnable()
		{
			public void run()
			{
				if (!started) return;
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
					l.onReceiveLocation(fix);
			}
		});
		return 0;
	}
}
