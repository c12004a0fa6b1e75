/*
 * Hides the map card menu bar on any touch of the card view, and returns false so the touch goes
 * on to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.MapCardActivity;

final class MapCardTouchListener implements OnTouchListener {

	MapCardTouchListener(MapCardView view, final MapCardActivity activity) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		view.activity.menuBar.hide();
		return false;
	}

	private MapCardView view;
}
