/*
 * Robolectric tests that start the map list, map card and shake screens the way the app does,
 * through ActionIntents.startAction from a blank host activity, and check them against data from
 * TestSupport.server(). setUp registers an accelerometer so the shake screen has a sensor. map()
 * waits until the places have loaded before any marker is touched. tap() sends a down and up touch
 * onto a marker of CListMapActivity's static mapView, and accelerate() sends sensor readings to
 * every registered listener. CListMapActivity keeps mapView and popView in static fields, so the
 * helpers read them from the class rather than from the activity instance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1846095.CListMapActivity;
import cn.ralrotra.client1846095.CShakeActivity;
import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.MapCardActivity;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.TestSupport;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The map list (J6), the map card (J7) and the shake (J8) against the stand-in server's map.json. */
@RunWith(RobolectricTestRunner.class)
public class MapShakeTest
{
	private Application app;
	/**
	 * accelerate sends its events through this manager's shadow, which passes them to whatever
	 * listeners are registered on it.
	 */
	private SensorManager sensors;

	@Before
	public void setUp() throws Exception
	{
		TestSupport.server();
		app = RuntimeEnvironment.getApplication();
		sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Without this sensor, getDefaultSensor(TYPE_ACCELEROMETER) in accelerate would find
		// nothing, and SensorEventBuilder would have no sensor to build an event on.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/**
	 * Returns the intent the host tried to start, without launching it. Callers check its
	 * component and build the target activity from it themselves. The result is null if
	 * startAction started nothing, and the callers' getComponent would then fail.
	 */
	private Intent start(int uiControl, String sourceId)
	{
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.uiControl = uiControl;
		item.sourceId = sourceId;
		item.title = "t" + uiControl;
		// startAction needs a real, set-up activity to start from. Robolectric records the start
		// instead of performing it.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionIntents.startAction(host, item);
		return shadowOf(host).getNextStartedActivity();
	}

	private CListMapActivity map() throws Exception
	{
		// Channel "3" is the one the marker tests rely on: it has three places with coordinates.
		return map("3");
	}

	private CListMapActivity map(String channel) throws Exception
	{
		// uiControl 10 is expected to open CListMapActivity, as the next line asserts.
		Intent i = start(10, channel);
		assertEquals(CListMapActivity.class.getName(), i.getComponent().getClassName());
		final CListMapActivity a = Robolectric.buildActivity(CListMapActivity.class, i).setup().get();
		// The places load asynchronously. The screen is ready only when both the static popView
		// and this activity's itemOverlay exist, so every test waits for both.
		TestSupport.waitFor(() -> CListMapActivity.popView != null && a.itemOverlay != null);
		return a;
	}

	/** A tap (down, up) on the marker of overlay item n. */
	private void tap(CListMapActivity a, int n)
	{
		// The touch lands 4 px above the marker's point. That is inside
		// ItemizedOverlay.markerRect, which spans from the marker's height above the point to 8 px
		// below it.
		GeoPoint p = ((OverlayItem) a.overlayItems.get(n)).getPoint();
		android.graphics.Point px = CListMapActivity.mapView.toPixels(p);
		long t = SystemClock.uptimeMillis();
		// MapView only acts on ACTION_UP. The DOWN goes first so the pair forms an ordinary tap,
		// with the up 50 ms after the down.
		CListMapActivity.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px.x, px.y - 4, 0));
		CListMapActivity.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px.x, px.y - 4, 0));
		// Lets work posted by the tap handler run before the caller asserts on the bubble or on
		// started activities.
		TestSupport.idle();
	}

	private String bubble()
	{
		// Reads the name shown in the shared bubble view, which follows whichever marker was
		// tapped last.
		return ((TextView) CListMapActivity.popView.findViewById(R.id.txtNickName)).getText().toString();
	}

	@Test
	public void mapListShowsMarkersAndLocates() throws Exception
	{
		// The map engine's key check: a valid key (0) says nothing, a refused one shows the error.
		new MapGeneralListener().onGetPermissionState(0);
		assertNull(ShadowToast.getLatestToast());
		new MapGeneralListener().onGetPermissionState(300);
		assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		CListMapActivity a = map();
		// Channel 3 yields one overlay item per place with coordinates, and the overlay must be
		// attached to the map view.
		assertEquals(3, a.itemOverlay.size());
		assertTrue(CListMapActivity.mapView.getOverlays().contains(a.itemOverlay));
		// The map opens on the first place.
		assertEquals(39912000, CListMapActivity.mapView.getMapCenter().getLatitudeE6());
		assertEquals(View.GONE, CListMapActivity.popView.getVisibility());

		// The location client reports these static values as the device position, so they must be
		// set before the locate button is clicked.
		LocationClient.deviceLatitude = 39.95;
		LocationClient.deviceLongitude = 116.30;
		CListMapActivity.getLocateButton(a).performClick();
		// The fix is posted to the main looper, so the test waits for it rather than asserting at
		// once.
		TestSupport.waitFor(() -> a.locationData.latitude == 39.95);
		assertTrue(CListMapActivity.isLocating(a));
		assertTrue(a.locationClient.isStarted());
		// 116300000 is 116.30 × 10^6, so the map has recentred on the reported fix.
		assertEquals(116300000, CListMapActivity.mapView.getMapCenter().getLongitudeE6());
		// A second click stops locating.
		CListMapActivity.getLocateButton(a).performClick();
		TestSupport.idle();
		assertFalse(a.locationClient.isStarted());
		// A channel whose places have no coordinates still gets its map, with no marker; an empty
		// channel shows the server's message.
		assertEquals(0, map("6").itemOverlay.size());
		Robolectric.buildActivity(CListMapActivity.class, start(10, "5")).setup();
		// The activity fetches asynchronously, so the test waits for the server's message toast
		// for the empty channel 5.
		TestSupport.waitFor(() -> "暂无商家".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void firstTapShowsBubbleSecondRunsDefaultAction() throws Exception
	{
		CListMapActivity a = map();
		tap(a, 0);
		assertEquals(View.VISIBLE, CListMapActivity.popView.getVisibility());
		assertEquals("老北京茶馆", bubble());
		// A tap on another marker moves the bubble and starts nothing.
		tap(a, 1);
		assertEquals("胡同书店", bubble());
		// getPopIndex records which marker owns the bubble, so that a repeat tap on that same
		// marker runs its action.
		assertEquals(1, CListMapActivity.getPopIndex(a));
		assertNull(shadowOf(a).getNextStartedActivity());
		// The second tap runs the place's first action (no default is marked): its content page.
		tap(a, 1);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("302", i.getStringExtra("SourceID"));
		// Running the action resets the index to -1, so the next tap on any marker shows the
		// bubble again.
		assertEquals(-1, CListMapActivity.getPopIndex(a));
		// The default-marked map card action wins over the first action (a call).
		tap(a, 2);
		tap(a, 2);
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), i.getComponent().getClassName());
		// The map card receives the whole place as a serializable extra, and only its name is
		// checked here.
		assertEquals("什刹海饭庄", ((MapCardItem) i.getSerializableExtra("mapitem")).name);
	}

	@Test
	public void mapCardShowsPlaceAndDials() throws Exception
	{
		CListMapActivity a = map();
		tap(a, 0);
		// The first tap shows the bubble and the second runs place 0's action, which opens the map
		// card.
		tap(a, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), i.getComponent().getClassName());
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, i).setup().get();
		TestSupport.idle();
		assertEquals("老北京茶馆", MapCardActivity.getNameView(card).getText().toString());
		assertEquals("老北京茶馆", card.titleText.getText().toString());
		assertEquals("东城区前门大街12号", MapCardActivity.getAddressView(card).getText().toString());
		// 39.9120,116.4010 is 473 m from the channel's origin 39.9087,116.3975.
		assertEquals("473米", MapCardActivity.getDistanceView(card).getText().toString());
		MapCardActivity.getPhoneButton(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The phone button opens the dialer with the number filled in. It does not place a call.
		assertEquals("tel:010-65120001", dial.getData().toString());
	}

	private CShakeActivity shake(int style) throws Exception
	{
		// The style is passed as the uiControl, and the list is always "4", the list
		// nextShakeTitle reads.
		Intent i = start(style, "4");
		assertEquals(CShakeActivity.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(CShakeActivity.class, i).setup().get();
	}

	private void accelerate(float x, float y, float z)
	{
		Sensor s = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The reading goes to every listener registered for the accelerometer, just as a real
		// sensor change would.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, new float[] {x, y, z}).build());
	}

	/** The title the server gives for the next shake of list 4. */
	private String nextShakeTitle() throws Exception
	{
		JSONObject data = TestSupport.server().data("map");
		// shakeTurns counts the shakes served per list. List 4 has three entries and cycles
		// through them, so turn 4 gives entry 1. Callers read this before shaking, while the count
		// still names the coming shake.
		int turn = data.getJSONObject("shakeTurns").optInt("4");
		return data.getJSONObject("shake").getJSONArray("4").getJSONObject(turn % 3).getString("title");
	}

	@Test
	public void shakeFromSensorPlaysAndShowsResult() throws Exception
	{
		final CShakeActivity a = shake(12);
		// Holding the phone still (gravity only) is no shake.
		accelerate(0, 0, 9.8f);
		assertFalse(shadowOf(CShakeActivity.getSoundPlayer(a).soundPool).wasResourcePlayed(R.raw.sound));
		String expected = nextShakeTitle();
		// The magnitude is √(25² + 3² + 9.8²) ≈ 27, well above gravity, so this counts as a shake.
		accelerate(25, 3, 9.8f);
		assertTrue(shadowOf(CShakeActivity.getSoundPlayer(a).soundPool).wasResourcePlayed(R.raw.sound));
		// The sprite animation must be the one running on the animation view while the result
		// loads.
		assertEquals(CShakeActivity.getSpriteAnimation(a), CShakeActivity.getAnimView(a).getAnimation());
		final TextView content = (TextView) a.findViewById(R.id.tvresult_shake_content);
		// The result arrives asynchronously, and loading clears once it is shown.
		TestSupport.waitFor(() -> !a.loading);
		assertEquals(expected, content.getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.tvresult_shake).getVisibility());
		// Style 12 shows the text result panel and keeps the card panel hidden.
		assertEquals(View.GONE, a.findViewById(R.id.card_shake).getVisibility());
	}

	@Test
	public void eachStyleShowsItsPanel() throws Exception
	{
		// The three arrays are parallel: style k shows panel k, whose height must be heights[k]
		// dp. A height of -1 skips the height check for top_shake.
		int[] styles = {11, 12, 18, 19};
		int[] panels = {R.id.card_shake, R.id.tvresult_shake, R.id.top_shake, R.id.lottery_shake};
		int[] heights = {230, 96, -1, 215};
		for (int k = 0; k < styles.length; k++)
		{
			final CShakeActivity a = shake(styles[k]);
			// Only style 11 shows the alternate view and its label in place of the main view.
			boolean alt = styles[k] == 11;
			assertEquals(alt ? View.VISIBLE : View.GONE, CShakeActivity.getAltView(a).getVisibility());
			assertEquals(alt ? View.VISIBLE : View.GONE, CShakeActivity.getAltLabel(a).getVisibility());
			assertEquals(alt ? View.GONE : View.VISIBLE, CShakeActivity.getMainView(a).getVisibility());
			// A 30 m/s² reading along y alone is enough to count as a shake.
			accelerate(0, 30, 0);
			TestSupport.waitFor(() -> !a.loading);
			View panel = a.findViewById(panels[k]);
			assertEquals(View.VISIBLE, panel.getVisibility());
			if (heights[k] > 0)
				assertEquals(DensityHelper.dipToPx(a, heights[k]), panel.getLayoutParams().height);
			for (int p : panels)
			{
				// top_shake is left out of the check that every other panel is GONE, so its
				// visibility under other styles is not asserted.
				if (p != panels[k] && p != R.id.top_shake) assertEquals(View.GONE, a.findViewById(p).getVisibility());
			}
		}
	}
}
