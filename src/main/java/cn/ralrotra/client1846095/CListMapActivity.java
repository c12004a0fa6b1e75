/*
 * Shows a channel's places as markers on a Baidu map, with a locate button. onCreate sets up the
 * title bar with map-specific back and menu listeners, a frame holding the map and the locate
 * button, the my-location overlay and a location client, then starts MapLoadTask on a worker
 * thread. The static accessors give access to the items, the bubble index, the locating flag and
 * the map controller. onDestroy stops the location client if it is running.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.DensityHelper;
import unnamed.MapBackListener;
import unnamed.MapLocateClickListener;
import unnamed.MapListResult;
import unnamed.MapLoadTask;
import unnamed.MapMenuClickListener;
import unnamed.MapLocationReceiver;

/**
 * A channel's places as markers on a map (actionType 1, uiControl 10 with the map switch on).
 * A tap on a marker shows its name in a bubble, a second tap runs its default action; the locate
 * button centres the map on the device position.
 */
public class CListMapActivity extends BaseActivity
{
	/**
	 * Static, so one map view is shared by all instances; each onCreate replaces it, and
	 * getMapController reads it whatever instance is passed.
	 */
	public static MapView mapView;
	public static View popView;

	public ActionItem actionItem;
	public MapListResult listResult;
	public ItemizedOverlay itemOverlay;
	public List<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	public LocationClient locationClient;
	public LocationData locationData = new LocationData();
	public MyLocationOverlay myLocationOverlay;
	private ArrayList items = new ArrayList();
	/** The item whose bubble is shown, -1 when none. */
	private int popIndex = -1;
	private boolean locating;
	private View locateButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (actionItem == null) actionItem = new ActionItem();
		initView();
		leftLayout.setVisibility(View.VISIBLE);
		btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
		btn_left.setOnClickListener(new MapBackListener(this));
		btn_menu.setOnClickListener(new MapMenuClickListener(this));
		titleText.setText(actionItem.title);
		// The menu is given null as its list.
		menuBar.setlistAdapter(this, null);

		FrameLayout frame = new FrameLayout(this);
		mapView = new MapView(this);
		frame.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		locateButton = new View(this);
		locateButton.setBackgroundResource(R.drawable.location_normal);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		// The locate button is 40 dp square, converted to pixels, with a quarter of its size as
		// margin on each side at the bottom left.
		int size = DensityHelper.dipToPx(this, 40f);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.LEFT | Gravity.BOTTOM);
		lp.setMargins(size / 4, size / 4, size / 4, size / 4);
		frame.addView(locateButton, lp);
		setContentView(frame);

		// The device position is drawn by this overlay on the map's overlay list.
		myLocationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(myLocationOverlay);
		locationClient = new LocationClient(this);
		// Fixes go to MapLocationReceiver; the client is not started here.
		locationClient.registerLocationListener(new MapLocationReceiver(this));
		new Thread(new MapLoadTask(this)).start();
	}

	@Override
	protected void onDestroy()
	{
		// Stopped only when started, and before super.onDestroy, so fixes stop when the screen
		// goes away.
		if (locationClient != null && locationClient.isStarted()) locationClient.stop();
		super.onDestroy();
	}

	public static Handler getHandler(CListMapActivity a)
	{
		return a.handler;
	}

	public static ArrayList getItems(CListMapActivity a)
	{
		return a.items;
	}

	/** Only the places with both coordinates go on the map. */
	public static void setItems(CListMapActivity a, Object items)
	{
		a.items = new ArrayList();
		// A null list gives an empty item list. Example: of three places, one with latitude "" is
		// dropped and two remain.
		for (Object o : items == null ? new ArrayList() : (List) items)
			if (!((ContentItem) o).info.mapItem.latitude.equals("") && !((ContentItem) o).info.mapItem.longitude.equals(""))
				a.items.add(o);
	}

	public static View getLocateButton(CListMapActivity a)
	{
		return a.locateButton;
	}

	public static MapController getMapController(CListMapActivity a)
	{
		// Uses the static mapView, not anything held by a.
		return mapView.getController();
	}

	public static int getPopIndex(CListMapActivity a)
	{
		return a.popIndex;
	}

	public static void setPopIndex(CListMapActivity a, int index)
	{
		a.popIndex = index;
	}

	public static boolean isLocating(CListMapActivity a)
	{
		return a.locating;
	}

	public static void setLocating(CListMapActivity a, boolean on)
	{
		a.locating = on;
	}

	/** GPS on, Baidu coordinates, one fix per request. */
	public static void setLocationOption(CListMapActivity a)
	{
		// locationClient must already exist, so this works only after onCreate has run.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(0);
		a.locationClient.setLocOption(option);
	}
}
