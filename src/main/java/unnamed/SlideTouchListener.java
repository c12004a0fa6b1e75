/*
 * On every touch of the content view, hides the menu bar and left panel and shows the title bar
 * and bottom panel. It then tracks the horizontal drag in the holder's startX and currentX and
 * decides whether the main view may take the touch. It returns false, so the view still handles
 * the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.ContentShowActivity;

final class SlideTouchListener implements OnTouchListener {

	SlideTouchListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.activity.menuBar.hide();
		ContentShowActivity.getLeftPanel(host.activity).setVisibility(LinearLayout.GONE);
		ContentShowActivity.getTitleBar(host.activity).setVisibility(LinearLayout.VISIBLE);
		ContentShowActivity.getBottomPanel(host.activity).setVisibility(LinearLayout.VISIBLE);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			host.startX = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;

		case MotionEvent.ACTION_MOVE:
			host.currentX = event.getX();

			// Only let the main view take the touch when swiping right from the left edge
			if ((v.getScrollX() == 0) && ((host.startX - host.currentX) < 0)) {
				host.activity.mainview.setTouchable(true);
			} else {
				host.activity.mainview.setTouchable(false);
			}
			break;

		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		default:
			break;
		}
		return false;
	}

	private ContentShowHolder host;
}
