/*
 * Hides the map card screen's menu bar whenever the title bar is touched; returning false lets the
 * title bar handle the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.MapCardActivity;

final class MapCardTitleTouchListener implements OnTouchListener {

	MapCardTitleTouchListener(MapCardView view, final MapCardActivity activity) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		view.activity.menuBar.hide();
		return false;
	}

	private MapCardView view;
}
