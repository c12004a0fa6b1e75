/*
 * Hides the account screen's menu bar on every touch event of the view it is attached to, and
 * returns false so that view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.ManageAccountActivity;

final class ManageAccountMenuHideTouchListener implements OnTouchListener {

	ManageAccountMenuHideTouchListener(ManageAccountView view, final ManageAccountActivity activity) {
		this.host = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.activity.menuBar.hide();
		return false;
	}

	private ManageAccountView host;

}
