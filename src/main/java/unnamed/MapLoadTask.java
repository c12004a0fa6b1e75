/*
 * Background job that loads the first page of the map's content list for the activity's action
 * item and hands the results to the UI thread. On success it stores the items and posts a
 * MapCenterRunnable centred on the first item, or with a null point when the list is empty. On
 * failure it posts a toast with the server's message. Exceptions, such as a coordinate that does
 * not parse, are only printed.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1846095.CListMapActivity;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLoadTask implements Runnable {
	final CListMapActivity activity;

	public MapLoadTask(CListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			activity.listResult = AppLogger
					.loadContentList(activity,
							activity.actionItem,
							1, 0, false);
			if (activity.listResult.result.success) {
				CListMapActivity.setItems(activity, activity.listResult.items);
				// The map centres on the first place; with no place to show it keeps its centre.
				GeoPoint point = null;
				if (CListMapActivity.getItems(activity).size() > 0) {
					// Coordinates are scaled to integer microdegrees, e.g. 116.404 becomes
					// 116404000; GeoPoint takes latitude first.
					int longitude = (int) (Double.parseDouble(((ContentItem) CListMapActivity.getItems(activity)
							.get(0)).info.mapItem.longitude) * 1E6);
					int latitude = (int) (Double.parseDouble(((ContentItem) CListMapActivity.getItems(activity)
							.get(0)).info.mapItem.latitude) * 1E6);
					point = new GeoPoint(latitude, longitude);
				}
				CListMapActivity.getHandler(activity).post(
						new MapCenterRunnable(this, point));
			} else {
				final String message = activity.listResult.result.message;
				CListMapActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
