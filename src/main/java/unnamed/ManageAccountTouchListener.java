/*
 * Hides the account activity's menu bar as soon as its view is touched; returning false leaves the
 * touch to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.ManageAccountActivity;

final class ManageAccountTouchListener implements OnTouchListener {

	ManageAccountTouchListener(ManageAccountView view, final ManageAccountActivity activity) {
		this.host = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.activity.menuBar.hide();
		return false;
	}

	private ManageAccountView host;

}
