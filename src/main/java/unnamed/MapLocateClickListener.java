/*
 * Tap handler for the map's locate button: it posts a MapLocationRunnable, built with this
 * listener, to the activity's handler.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListMapActivity;

public final class MapLocateClickListener implements OnClickListener {

	/**
	 * Package-visible, so the posted runnable can reach the map activity.
	 */
	final CListMapActivity activity;

	public MapLocateClickListener(CListMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// 通过Handler切换定位状态
		CListMapActivity.getHandler(activity).post(new MapLocationRunnable(this));
	}
}
