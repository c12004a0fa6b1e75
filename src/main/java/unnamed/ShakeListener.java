/*
 * Turns accelerometer readings into shake callbacks. The constructor finds the default
 * accelerometer and registers at once, and start and stop toggle registration, guarded by started.
 * onSensorChanged compares the total acceleration in g with the threshold and the one-second gap
 * before calling the ShakeSensorListener.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import cn.ralrotra.client1846095.CShakeActivity;

/**
 * Watches the accelerometer and reports a shake: an acceleration above twice the gravity, at most
 * once a second.
 */
public class ShakeListener implements SensorEventListener
{
	static final float SHAKE_G = 2.0f;
	static final long SHAKE_INTERVAL = 1000;

	private final SensorManager sensorManager;
	private final Sensor sensor;
	private ShakeSensorListener onShake;
	/**
	 * Starts one interval in the past, so the first strong reading always passes the time check.
	 */
	private long lastShake = -SHAKE_INTERVAL;
	private boolean started;

	/** Starts listening at once. */
	public ShakeListener(CShakeActivity activity)
	{
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		start();
	}

	public void setOnShakeListener(ShakeSensorListener l)
	{
		onShake = l;
	}

	public void start()
	{
		if (started || sensor == null) return;
		// started stays false when registration fails, so a later start can try again.
		started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop()
	{
		if (!started) return;
		sensorManager.unregisterListener(this);
		started = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if (event.values == null || event.values.length < 3) return;
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Example: x=15, y=10, z=9.8 gives sqrt(421.04) ≈ 20.52; divided by 9.81 that is about
		// 2.09 g, which counts as a shake. A phone at rest reads about 1 g.
		double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		long now = SystemClock.uptimeMillis();
		if (g < SHAKE_G || now - lastShake < SHAKE_INTERVAL) return;
		lastShake = now;
		if (onShake != null) onShake.onShake();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
