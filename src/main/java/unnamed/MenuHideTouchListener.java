/*
 * Hides the content activity's menu bar on any touch of the view it is attached to, and returns
 * false so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.ContentShowActivity;

final class MenuHideTouchListener implements OnTouchListener {

	MenuHideTouchListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.activity.menuBar.hide();
		return false;
	}

	private ContentShowHolder host;

}
