/*
 * Location callback for the map screen. Each fix is copied into the activity's locationData, with
 * the radius used as accuracy and the direction included, then pushed to the my-location overlay.
 * The map is then refreshed and animated to the new position. A null location is ignored.
 */
package unnamed;

import cn.ralrotra.client1846095.CListMapActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationReceiver implements BDLocationListener {
	private CListMapActivity activity;

	public MapLocationReceiver(CListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		this.activity.locationData.latitude = location
				.getLatitude();
		this.activity.locationData.longitude = location
				.getLongitude();
		this.activity.locationData.accuracy = location.getRadius();

		this.activity.locationData.direction = location
				.getDerect();
		this.activity.myLocationOverlay
				.setData(this.activity.locationData);
		CListMapActivity.mapView.refresh();
		// The position is scaled by 1e6 to integer microdegrees for GeoPoint, and a message with
		// what=1 from the activity's handler is passed to animateTo.
		CListMapActivity
				.getMapController(this.activity)
				.animateTo(
						new GeoPoint(
								(int) (this.activity.locationData.latitude * 1e6),
								(int) (this.activity.locationData.longitude * 1e6)),
						CListMapActivity.getHandler(this.activity)
								.obtainMessage(1));

	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}
}
