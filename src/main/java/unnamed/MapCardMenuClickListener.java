/*
 * Toggles the map card screen's menu bar on each click, through the activity held by the
 * MapCardView.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.MapCardActivity;

final class MapCardMenuClickListener implements OnClickListener {

	MapCardMenuClickListener(MapCardView view, final MapCardActivity activity) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.activity.menuBar.toggle();
	}

	private MapCardView view;
}
